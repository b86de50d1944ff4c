/* Stand-in for the image slider library's enum of that name (the library is not served); see SliderView. */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
