/* Stand-in for the image slider library's enum of that name; see SliderView. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
