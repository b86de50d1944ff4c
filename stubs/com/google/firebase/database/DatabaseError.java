/* Stand-in for the Realtime Database class of that name; see FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(String.valueOf(e));
    }

    public String getMessage() {
        return message;
    }
}
