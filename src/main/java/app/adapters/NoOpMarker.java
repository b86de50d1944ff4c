package app.adapters;

import com.downloader.OnCancelListener;

/**
 * This compiles only while OnCancelListener declares no abstract methods.
 */
public final class NoOpMarker implements OnCancelListener {

}
