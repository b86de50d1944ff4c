/*
 * Feeds an image slider with items, each shown as a Glide-loaded image above a text line, and
 * turns a tap on a slide into a callback. setSliderItems swaps in a whole list and triggers a full
 * refresh. getCount and onBindViewHolder read that same list, and the tap handler reads it again
 * when the tap happens. A listener set through setOnItemClickListener receives the position, the
 * item type and one value taken from the item's data map. With no listener set, taps do nothing.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.models.SliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderViewHolder> {
    /**
     * Starts empty, so getCount returns 0 before any items are set. setSliderItems stores the
     * caller's list reference itself rather than a copy.
     */
    private List<SliderItem> sliderItems;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnSliderItemClickListener listener;
    private final Context context;

    public ImageSliderAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        sliderItems = new ArrayList<>();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with a null root leaves the layout root's layout_* attributes unapplied, since
        // there is no parent to build layout params from.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_slider_layout_item, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new SliderViewHolder(inflate);
    }

    public final void setSliderItems(List<SliderItem> sliderItems) {
        Intrinsics.checkNotNullParameter(sliderItems, "sliderItems");
        this.sliderItems = sliderItems;
        notifyDataSetChanged(); // Notify the adapter of data changes
    }

    public void setOnItemClickListener(OnSliderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.sliderItems.size();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder sliderViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(sliderViewHolder, "viewHolder");
        SliderItem sliderItem = this.sliderItems.get(i);
        sliderViewHolder.getDescriptionView().setText(sliderItem.getDes());
        // Glide.with(itemView) ties the load to that view's lifecycle. fitCenter scales the image
        // to fit inside the view, and the placeholder shows until the image arrives.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(sliderViewHolder.itemView).load(sliderItem.getImg()).fitCenter().placeholder(R.drawable.image_placeholder);
        request.into(sliderViewHolder.getImageView());
        // A new listener is set on each bind and captures this bind's position, so a recycled view
        // reports the item it now shows.
        sliderViewHolder.itemView.setOnClickListener(v -> {
            int adapterPosition = i;
            if (this.listener != null && adapterPosition != -1) {
                String type = this.sliderItems.get(adapterPosition).getType();
                String value = null;
                // "external" items carry a url, "sticker" items carry an id; other types are ignored
                String itemType = Intrinsics.areEqual(type, "external") ? "external" : Intrinsics.areEqual(type, "sticker") ? "sticker" : null;
                if (itemType != null) {
                    HashMap<String, Object> data = this.sliderItems.get(adapterPosition).getData();
                    if (data != null) {
                        // The key depends on the type: an external item gives data.get("url") and
                        // a sticker item gives data.get("id"). For example, type "sticker" with
                        // data {"id": "42"} calls onSliderItemClick(i, "sticker", "42"). A null
                        // map or a missing key passes a null value.
                        value = (String) data.get(Intrinsics.areEqual(itemType, "external") ? "url" : Intrinsics.areEqual(itemType, "sticker") ? "id" : null);
                    }
                    OnSliderItemClickListener onSliderItemClickListener = this.listener;
                    Intrinsics.checkNotNull(onSliderItemClickListener);
                    onSliderItemClickListener.onSliderItemClick(adapterPosition, itemType, value);
                }
            }
        });
    }

    /**
     * Holds the slide's views looked up by id, and construction throws if any of the three ids is
     * missing from the inflated layout.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        private final ImageView imageView;
        private final TextView descriptionView;
        private ImageView gifContainer;

        public SliderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.iv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_auto_image_slider)");
            this.imageView = (ImageView) findViewById;
            View gifView = view.findViewById(R.id.iv_gif_container);
            Intrinsics.checkNotNullExpressionValue(gifView, "itemView.findViewById(R.id.iv_gif_container)");
            gifContainer = (ImageView) gifView;
            View findViewById2 = view.findViewById(R.id.tv_auto_image_slider);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_auto_image_slider)");
            this.descriptionView = (TextView) findViewById2;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }
    }

    /**
     * Receives the tapped position, a type of either "external" or "sticker", and the value read
     * from the item's data, which may be null.
     */
    public static interface OnSliderItemClickListener {
        void onSliderItemClick(int position, String type, String data);
    }
}
