package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.n0_2;
import androidx.core.widget.i_2;

import com.google.android.material.internal.t_2;

import g8.b_2;
import g8.k_2;
import g8.l_2;

import w8.c_2;

/**
 * A compound button that can tint itself with colors taken from the Material theme.
 */
public class ThemedCheckBox extends n0_2 {

  private static final int defStyleRes = k_2.u;

  /**
   * The row order must match the indices filled in getMaterialThemeColorsTintList. ColorStateList
   * uses the first row that matches, so reordering rows changes which color each state gets.
   */
  private static final int[][] STATE_CHECKED_STATES = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  private boolean useMaterialThemeColors;

  private ColorStateList themeTintList;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, b_2.M);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defaultStyleAttr) {
    super(d9.a_2.c(context, attrs, defaultStyleAttr, defStyleRes), attrs, defaultStyleAttr);

    // This is the context returned by d9.a_2.c and passed to super, not the constructor argument,
    // so attributes resolve against it.
    Context materialThemedContext = getContext();
    TypedArray attributes =
      t_2.i(
        materialThemedContext,
        attrs,
        l_2.E3,
        defaultStyleAttr,
        defStyleRes);

    if (attributes.hasValue(l_2.F3)) {
      i_2.d(
        this,
        c_2.a(
          materialThemedContext,
          attributes,
          l_2.F3));
    }

    // Read before recycle, because the TypedArray must not be used after that call. The flag is
    // false when the attribute is absent.
    useMaterialThemeColors = attributes.getBoolean(l_2.G3, false);

    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once on first use; every later call returns the cached list.
    if (themeTintList == null) {
      int componentColorControlActivated = o8.a_2.d(this, b_2.g);

      int componentColorSurface = o8.a_2.d(this, b_2.j);

      int componentColorOnSurface = o8.a_2.d(this, b_2.n);

      int[] checkBoxColorsList = new int[STATE_CHECKED_STATES.length];
      checkBoxColorsList[0] =
        o8.a_2.j(componentColorOnSurface, componentColorControlActivated, 1);

      // The fraction is 1 for enabled and checked, 0.54 for enabled and unchecked, and 0.38 for
      // both disabled rows.
      checkBoxColorsList[1] =
        o8.a_2.j(componentColorOnSurface, componentColorSurface, 0.54f);
      checkBoxColorsList[2] =
        o8.a_2.j(componentColorOnSurface, componentColorSurface, 0.38f);
      checkBoxColorsList[3] =
        o8.a_2.j(componentColorOnSurface, componentColorSurface, 0.38f);

      this.themeTintList =
        new ColorStateList(STATE_CHECKED_STATES, checkBoxColorsList);
    }
    return themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplies only when the flag is set and i_2.b(this) returns null, so any non-null value
    // already present is kept.
    if (useMaterialThemeColors && i_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    final ColorStateList tintList =
      useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    i_2.d(this, tintList);
  }

}
