package app.installations;

import com.google.android.gms.tasks.Task;

/** An API to get info about Firebase Installations. */
public interface InstallationsApi {

  /**
   * Gets a unique identifier that represents a Firebase Installation.
   *
   * @return A {@link Task} that resolves to the Firebase Installation id.
   */
  Task<String> getId();

  /**
   * Gets the auth token of the Firebase Installation.
   *
   * @return A {@link Task} that resolves to the token result.
   */
  Task<com.google.firebase.installations.InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
