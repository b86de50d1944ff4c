/*
 * Shows the sticker pack list screen: a vertical list of packs passed in through navigation
 * arguments, an auto-cycling image slider fed from the Firestore "sliders" collection, and an
 * adaptive banner ad. onViewCreated drives the order of work. It reads the packs and builds the
 * list, records the sticker storage path in the companion, and wires the slider and its click
 * handling. It then starts the Firestore query and finally sizes and loads the ad. A slider click
 * either opens an external URI or navigates to the details screen for the pack whose identifier
 * matches. The companion's path is shared static state that saveTrayImage uses to write tray icons
 * into app storage.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.models.SliderItem
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import app.adapters.ImageSliderAdapter
import app.adapters.StickerPackAdapter
import app.databinding.FragmentStickerPackListBinding
import java.io.File
import java.io.FileOutputStream

class StickerPackListFragment : StickerBaseFragment() {
    /**
     * Set in onCreateView; until then, any use of binding throws through its non-null assertion.
     */
    private var _binding: FragmentStickerPackListBinding? = null
    /**
     * Stays null when no packs arrive, which the slider's sticker branch handles through
     * orEmpty().
     */
    private var stickerPackList: ArrayList<StickerPack>? = null
    private var stickerPackAdapter: StickerPackAdapter? = null
    private var sliderAdapter: ImageSliderAdapter? = null
    /**
     * Both lateinit fields are assigned in onViewCreated, adSize before adView, and loadAd reads
     * both.
     */
    private lateinit var adView: AdView
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var adSize: AdSize

    private val binding get() = _binding!!

    private fun createAdSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // Width of the ad container in pixels. onViewCreated calls this before layout, when the
        // width is normally still 0.
        var adWidthPixels = binding.adView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, as the adaptive size API expects; for example, 1080 px at density
        // 2.75 gives 392 dp after truncation.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        // The unit id and size are set before loadAd, which needs both.
        adView.setAdUnitId(resources.getString(R.string.bannerId))
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }

    private fun setupRecyclerView(stickerPacks: List<StickerPack>) {
        // Only reached with a non-empty list. When no packs arrive, the adapter and layoutManager
        // stay null and the layout listener below is never added.
        stickerPackAdapter = StickerPackAdapter(stickerPacks,this)
        layoutManager = LinearLayoutManager(context)
        layoutManager!!.setOrientation(RecyclerView.VERTICAL)

        val dividerItemDecoration = DividerItemDecoration(
            binding.stickerPackList.context,
            layoutManager!!.orientation
        )

        binding.stickerPackList.apply {
            setNestedScrollingEnabled(false)
            setDrawingCacheEnabled(true)
            setHasFixedSize(true)
            // Keeps up to 50 off-screen item views cached instead of rebinding them.
            setItemViewCacheSize(50)
            adapter = stickerPackAdapter
            addItemDecoration(dividerItemDecoration)
            // Inside apply, the bare name is the RecyclerView's own property, so the fragment's
            // field has to be named through the qualified this.
            layoutManager = this@StickerPackListFragment.layoutManager
            // Fires on every layout pass of the list, not just the first one.
            getViewTreeObserver().addOnGlobalLayoutListener { scrollToTopIfNeeded() }
        }
    }

    // Once the first visible pack has a view holder, tell the adapter to show 5 stickers.
    private fun scrollToTopIfNeeded() {
        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
        val holder = binding.stickerPackList.findViewHolderForAdapterPosition(firstVisiblePosition)
        if (holder != null) {
            stickerPackAdapter!!.setMaxStickers(5)
        }
    }

    private fun loadSliders() {
        val sliderItemList = mutableListOf<SliderItem>()

        // The query runs asynchronously, and the listener receives the finished task whether it
        // succeeded or failed.
        Firebase.firestore.collection("sliders")
            .get()
            .addOnCompleteListener { task -> onSlidersLoaded(sliderItemList, task) }
    }

    private fun onSlidersLoaded(
        sliderItemList: MutableList<SliderItem>,
        task: Task<QuerySnapshot>
    ) {
        // On failure, only a log entry is written and the slider keeps whatever items it already
        // had.
        if (task.isSuccessful) {
            for (document in task.result) {
                if (document.exists()) {
                    val sliderItem = document.toObject(SliderItem::class.java)
                    sliderItemList.add(sliderItem)
                }
            }
            // Non-null here because onViewCreated creates the adapter before calling loadSliders.
            // The whole list is handed over at once, after the loop.
            sliderAdapter!!.setSliderItems(sliderItemList)
        } else {
            Log.e(
                "AddStickerPackActivity",
                "Error getting documents.",
                task.exception
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       _binding = FragmentStickerPackListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ((activity as AppCompatActivity).supportActionBar != null) {
            (activity as AppCompatActivity).supportActionBar!!.hide()
        }
        val stickerPacks: List<StickerPack>? =
            arguments?.getParcelableArray("stickerPackList")?.map { it as StickerPack }
        if (!stickerPacks.isNullOrEmpty()) {
            stickerPackList = ArrayList(stickerPacks) // Convert List to ArrayList
            Log.e("TAG", stickerPacks.size.toString())
            setupRecyclerView(stickerPackList!!) // Ensure no null is passed to RecyclerView
        }
        // Stored in the companion so that saveTrayImage, which has no fragment, can build paths;
        // it must be set before that method runs.
        stickersAssetPath = "${requireContext().filesDir}/stickers_asset"
        sliderAdapter = ImageSliderAdapter(requireContext())
        sliderAdapter!!.setOnItemClickListener(object :
            ImageSliderAdapter.OnSliderItemClickListener {
            override fun onSliderItemClick(position: Int, type: String?, content: String?) {
               // "external" opens the content as a URI in whichever app handles ACTION_VIEW. Types
               // other than "external" and "sticker" do nothing.
               if(type=="external"){
                  val intent =  Intent(Intent.ACTION_VIEW)
                   intent.data = Uri.parse(content);
                   startActivity(intent);
               }else if(type=="sticker"){
                   var currentStickerPack=StickerPack()
                   // The last matching pack wins. With no match, or no packs at all, an empty
                   // StickerPack() is passed on.
                   for(stickPack in  stickerPackList.orEmpty()){
                       if (stickPack.identifier != null && stickPack.identifier == content){
                           currentStickerPack = stickPack;
                       }
                   }
                   // Passing true asks the details screen to show its up button.
                   val action =StickerPackListFragmentDirections.actionStickerPackListToStickerPackDetails(currentStickerPack,true)
                   findNavController().navigate(action)
               }
            }
        })

        binding.imageSlider.apply {
            setSliderAdapter(sliderAdapter!!)
            setIndicatorAnimation(IndicatorAnimationType.WORM)
            setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            setAutoCycleDirection(2)
            setIndicatorSelectedColor(Color.WHITE)
            setIndicatorUnselectedColor(Color.GRAY)
            // Slides advance every 2 seconds once startAutoCycle runs.
            scrollTimeInSec = 2
            startAutoCycle()
            setOnIndicatorClickListener { position -> onIndicatorClick(this@StickerPackListFragment, position) }
        }
        // Starts the Firestore query only after the slider adapter exists, since the result
        // handler writes into it.
        loadSliders()
        // Must be assigned before loadAd, which reads adSize. The new AdView is placed inside the
        // layout's adView container.
        adSize = createAdSize();
        adView= AdView(requireContext())
        binding.adView.addView(adView)
        loadAd();
    }
    private fun onIndicatorClick(fragment: StickerPackListFragment, position: Int) {
        fragment.binding.imageSlider.setCurrentPagePosition(position)
    }
    companion object {
        /**
         * Static, so it outlives fragment instances and holds the last value set by any of them.
         */
        internal var stickersAssetPath: String? = null
        fun getStickersPath(): String? {
            return stickersAssetPath
        }
        fun saveTrayImage(finalBitmap: Bitmap, name: String, identifier: String) {
            // Files land at <stickers path>/<identifier>/tray/<name>.png.
            val myDir = "${getStickersPath()}/$identifier"
            val dir = File("$myDir/tray")
            // Also creates any missing parent folders; an existing folder is left as it is.
            dir.mkdirs()
            // Every ".png" is removed and spaces become underscores before a single ".png" is
            // appended, so "My Tray.png" becomes "My_Tray.png".
            var fname = name.replace(".png", "")
            fname = fname.replace(" ", "_")
            fname = "$fname.png"
            val file = File(dir, fname)
            // Any existing file of that name is deleted first so the new image replaces it.
            if (file.exists()) file.delete()
            try {
                FileOutputStream(file).use { out ->
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 50, out)
                    out.flush()
                }
            } catch (e: Exception) {
                // Errors are only printed, so the caller gets no sign that the write failed.
                e.printStackTrace()
            }
        }


    }
}
