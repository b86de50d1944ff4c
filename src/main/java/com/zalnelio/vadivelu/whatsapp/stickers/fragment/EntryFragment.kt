/*
 * Reads the sticker packs once from the Firebase Realtime Database and shows a progress bar
 * meanwhile. On success it stores the list as JSON both in shared preferences and through
 * StickerContentProvider, then navigates. More than one pack leads to the list screen and exactly
 * one to that pack's details. No packs, or a cancelled read, leave the screen in place with an
 * error message.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider
import app.databinding.FragmentEntryBinding

/**
 * The first screen: loads the packs from the database, stores them where StickerContentProvider
 * reads them, and moves on to the list, or straight to the details of a single pack.
 */
class EntryFragment : Fragment() {
    private var _binding: FragmentEntryBinding? = null
    /**
     * Throws if read before onCreateView sets the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEntryBinding.inflate(inflater, container, false)
        return binding.contentLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.VISIBLE
        // A single-value listener reads the node once, so later changes to the packs are not
        // delivered.
        Firebase.database.reference.child("production").child("stickers").child("sticker_packs")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Children that yield null are dropped before the emptiness check.
                    val stickerPacks = dataSnapshot.children.mapNotNull { it.getValue(StickerPack::class.java) }
                    if (stickerPacks.isEmpty()) showError() else openPacks(stickerPacks)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("EntryFragment", databaseError.message)
                    showError()
                }
            })
    }

    private fun openPacks(stickerPacks: List<StickerPack>) {
        val json = Gson().toJson(stickerPacks)
        // Both copies are written before navigating, so the provider already holds the packs when
        // the next screen opens. The preferences write is asynchronous through apply.
        requireContext().getSharedPreferences("StickerData", Context.MODE_PRIVATE).edit()
            .putString("stickers", json).apply()
        val values = ContentValues()
        values.put("STICKER", json)
        requireContext().contentResolver.insert(StickerContentProvider.getContentUri(), values)
        // Two or more packs go to the list. The single-pack branch can index 0 because an empty
        // list never reaches here, and it passes false as the multiple-pack flag.
        val action = if (stickerPacks.size > 1) {
            EntryFragmentDirections.actionEntryToStickerPackList(stickerPacks.toTypedArray())
        } else {
            EntryFragmentDirections.actionEntryToStickerPackDetails(stickerPacks[0], false)
        }
        findNavController().navigate(action)
    }

    private fun showError() {
        binding.progressBar.visibility = View.GONE
        binding.errorMessage.visibility = View.VISIBLE
    }
}
