/*
 * A checkbox that reads Material attributes at construction and can tint its button with a color
 * state list built from theme colors. The constructor wraps the context in a theme overlay,
 * applies any buttonTint from the attributes and records the useMaterialThemeColors flag. That
 * flag takes effect in onAttachedToWindow, or whenever setUseMaterialThemeColors is called. The
 * theme-derived list is built once and then cached.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialResources;

/**
 * A compound button that can tint itself with colors taken from the Material theme.
 */
public class ThemedCheckBox extends AppCompatCheckBox {

  /**
   * Fallback style for the overlay wrap and the attribute lookup when neither attrs nor the style
   * attribute supply a value.
   */
  private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  /**
   * In each row a negative id means that state must be absent. Rows line up by index with the
   * colors built in getMaterialThemeColorsTintList. Because a ColorStateList uses the first
   * matching row, this order matters.
   */
  private static final int[][] STATE_CHECKED_STATES = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  private boolean useMaterialThemeColors;

  /**
   * Built on first use and reused afterward, so later theme changes are not read again.
   */
  private ColorStateList themeTintList;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.checkboxStyle);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defaultStyleAttr) {
    super(MaterialThemeOverlay.wrap(context, attrs, defaultStyleAttr, defStyleRes), attrs, defaultStyleAttr);

    // This is the context returned by MaterialThemeOverlay.wrap and passed to super, not the constructor argument,
    // so attributes resolve against it.
    Context materialThemedContext = getContext();
    TypedArray attributes =
      ThemeEnforcement.obtainStyledAttributes(
        materialThemedContext,
        attrs,
        R.styleable.MaterialCheckBox,
        defaultStyleAttr,
        defStyleRes);

    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
        this,
        MaterialResources.getColorStateList(
          materialThemedContext,
          attributes,
          R.styleable.MaterialCheckBox_buttonTint));
    }

    // Only recorded here; no tint comes from this flag until the view is attached or the setter is
    // called.
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

    // Returns the TypedArray for reuse, so it must not be read after this call.
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList == null) {
      int componentColorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);

      int componentColorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      int componentColorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

      int[] checkBoxColorsList = new int[STATE_CHECKED_STATES.length];
      // Enabled and checked: colorControlActivated laid over colorOnSurface at full alpha, which
      // yields colorControlActivated itself.
      checkBoxColorsList[0] =
        MaterialColors.layer(componentColorOnSurface, componentColorControlActivated, 1);

      // Enabled and unchecked: colorSurface at 54% alpha over colorOnSurface. Both disabled rows
      // use 38%, so checked and unchecked look alike when disabled.
      checkBoxColorsList[1] =
        MaterialColors.layer(componentColorOnSurface, componentColorSurface, 0.54f);
      checkBoxColorsList[2] =
        MaterialColors.layer(componentColorOnSurface, componentColorSurface, 0.38f);
      checkBoxColorsList[3] =
        MaterialColors.layer(componentColorOnSurface, componentColorSurface, 0.38f);

      this.themeTintList =
        new ColorStateList(STATE_CHECKED_STATES, checkBoxColorsList);
    }
    return themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplies only when the flag is set and CompoundButtonCompat.getButtonTintList(this) returns null, so any non-null value
    // already present is kept.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    final ColorStateList tintList =
      useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    // Passing false sets a null tint, which clears any tint already present, including one applied
    // from buttonTint.
    CompoundButtonCompat.setButtonTintList(this, tintList);
  }

}
