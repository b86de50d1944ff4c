/* Stand-in for the Firestore ktx extension; see com.google.firebase.firestore.FirebaseFirestore. */
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
