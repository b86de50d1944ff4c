/*
 * Serves sticker pack metadata, sticker lists and sticker image files to other apps through a
 * ContentProvider. The pack list lives in stickerPacks. getPackList fills it lazily from JSON
 * stored in shared preferences, or, when nothing is stored, asynchronously from a Firebase
 * Realtime Database node. insert and updateStickerPacks replace the list directly. A UriMatcher
 * shared through the companion maps three fixed paths to the query codes, and registerUris adds
 * per-file paths for each known pack. query builds MatrixCursors from the current list, and
 * openAssetFile opens a requested image from the app's files directory only after checking that it
 * belongs to a known pack.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.utils

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import java.io.File
import java.io.IOException
import java.util.Objects

class StickerContentProvider : ContentProvider() {

    /**
     * This stays null until onCreate. A null or empty list makes getPackList trigger a load.
     */
    private var stickerPacks: ArrayList<StickerPack?>? = null
    /**
     * Set to the number of packs loaded from Firebase.
     */
    private var packCount = 0
    /**
     * onCreate requires this string to begin with the app's package name.
     */
    private val authority = "com.redleaf.funny.whatsappstickers.stickercontentprovider"

    companion object {
        /**
         * Because the matcher sits in the companion, it is shared by all instances and its
         * registered paths accumulate across calls to addURI.
         */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        private const val STICKERS = "stickers"
        private const val STICKER_PACK = "metadata"
        private const val STICKER_PACK_ITEM_TYPE = 2
        private const val STICKERS_ALL = 3
        private const val STICKERS_ITEM_TYPE = 4
        private const val STICKERS_TRAY = 5
        private const val METADATA = 1
        /**
         * Points at the metadata root; insert and updateStickerPacks send their change
         * notifications to this URI.
         */
        private var contentUri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.redleaf.funny.whatsappstickers.stickercontentprovider")
                .appendPath(STICKER_PACK).build()

        fun getContentUri(): Uri {
            return contentUri
        }
    }

    /**
     * For a pack "p1" with tray "tray.png" and a sticker "a.webp", this adds
     * "stickers_asset/p1/tray.png" as code 5 and "stickers_asset/p1/a.webp" as code 4. getPackList
     * may trigger a load first. A null stickers list on any pack throws.
     */
    private fun registerUris() {
        for (pack in getPackList()!!) {
            Log.e("TAG", "Matcher add " + pack?.identifier)
            uriMatcher.addURI(authority, STICKERS + "_asset/" + pack!!.identifier + "/" + pack.tray_image_file, STICKERS_TRAY)
            for (i in pack.stickers!!) {
                uriMatcher.addURI(authority, STICKERS + "_asset/" + pack.identifier + "/" + i!!.image_file, STICKERS_ITEM_TYPE)
            }

        }
    }

    /**
     * Called when the provider is initialized.
     */
    override fun onCreate(): Boolean {
        // check throws IllegalStateException with this message when the prefix does not match.
        check(authority.startsWith(Objects.requireNonNull(context)!!.packageName)) {
            "your authority ($authority) for the content provider should start with your package name: " + context!!.packageName
        }
        stickerPacks = ArrayList()
        Log.e("TAG: StkContProv", "onCreate")
        // The fixed query paths are registered before any per-pack file paths.
        uriMatcher.addURI(authority, STICKER_PACK, METADATA)
        uriMatcher.addURI(authority, "$STICKER_PACK/*", STICKER_PACK_ITEM_TYPE)
        uriMatcher.addURI(authority, "$STICKERS/*", STICKERS_ALL)
        // When packs come from Firebase, the list is still empty at this point, so the file paths
        // are registered later by onDataChange.
        registerUris()
        return true
    }

    /**
     * Queries the metadata of all sticker packs, of a single sticker pack, or the stickers of a pack.
     *
     * @return Returns a cursor with the requested data.
     */
    override fun query(
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?
    ): Cursor {
        Log.e("TAG: StkContProv", "query")

        var cursor: Cursor
        // Codes 4 and 5 (file paths) and NO_MATCH all fall to the else branch, so images can only
        // be reached through openAssetFile.
        val code = uriMatcher.match(uri)
        Log.e("TAG: StkContProv", "query $code")
        when (code) {
            METADATA -> cursor = queryAllPacks(uri)
            STICKER_PACK_ITEM_TYPE -> cursor = querySinglePack(uri)
            STICKERS_ALL -> cursor = queryStickers(uri)
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        Log.e("TAG: StkContProv", "update")

        // Updates are rejected for every URI.
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Replaces the sticker pack list with the JSON list passed under "STICKER".
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        Log.e("TAG: StkContProv", "insert")
        // values must hold a String under "STICKER"; null values or any other type throws here.
        val sticker_object = values!!["STICKER"] as String
        val gson = Gson()
        val type = StickerPackListTypeToken().type
        this.stickerPacks = arrayListOf()
        // The parsed JSON replaces the whole list. registerUris is not called, so the new packs'
        // file paths are unknown to getType until something registers them.
        this.stickerPacks = gson.fromJson(sticker_object, type)

        return try {
            // Observers of the metadata URI are told to re-query. If that fails, the error is
            // logged and the same URI is still returned.
            context!!.contentResolver.notifyChange(contentUri, null)
            contentUri
        } catch (e: Exception) {
            Log.e("TAG", e.toString())
            contentUri
        }

    }

    /**
     * This method is not supported by this ContentProvider.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        Log.e("TAG: StkContProv", "delete")

        throw UnsupportedOperationException("Not supported")
    }

    override fun getType(uri: Uri): String? {
        Log.e("TAG: StkContProv", "getType")
        // Pack and sticker-list paths get cursor MIME types ("dir" for many rows, "item" for one),
        // and file paths get image types: webp for stickers, png for trays.
        return when (uriMatcher.match(uri)) {
            METADATA -> "vnd.android.cursor.dir/vnd.com.redleaf.funny.whatsappstickers.stickercontentprovider.metadata"
            STICKER_PACK_ITEM_TYPE -> "vnd.android.cursor.item/vnd.com.redleaf.funny.whatsappstickers.stickercontentprovider.metadata"
            STICKERS_ALL -> "vnd.android.cursor.dir/vnd.com.redleaf.funny.whatsappstickers.stickercontentprovider.stickers"
            STICKERS_ITEM_TYPE -> "image/webp"
            STICKERS_TRAY -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        Log.e("TAG: StkContProv", "openAssetFile")
        // The match code is only logged. openImageAsset checks the path against the pack list
        // itself, so files of packs whose paths were never registered can still be opened.
        val match_result = uriMatcher.match(uri)
        Log.e("TAG: StkContProv", "openAssetFile Match Finished")
        Log.e("TAG: StkContProv", "openAssetFile$match_result")

        return openImageAsset(uri)

    }

    private fun querySinglePack(uri: Uri): Cursor {
        Log.e("TAG: StkContProv", "getCursorForSingleStickerPack")
        var stickerPackIdentifier: String? = uri.lastPathSegment
        Log.e("TAG: StkContProv", "getCursorForSingleStickerPack: $stickerPackIdentifier")
        Log.e("TAG: StkContProv", "getCursorForSingleStickerPack: CODE ${uriMatcher.match(uri)}")
        val stickerPacks_filtered = arrayListOf<StickerPack>()

        // The loop stops at the first pack with a matching identifier. If none matches, the cursor
        // has its columns but no rows.
        for (stickerPack in getPackList()!!) {
            Log.e("TAG get cursor fssp: ", stickerPack!!.identifier!!)
            if (stickerPackIdentifier != stickerPack.identifier) {
                Log.e("TAG","Id not matches in getCursorForSingleStickerPack")
                continue
            }
            Log.e("TAG","Id matches in getCursorForSingleStickerPack")
            stickerPacks_filtered.addAll(listOf(stickerPack))
            break
        }
        return buildPackInfoCursor(uri, stickerPacks_filtered)
    }

    private fun queryAllPacks(uri: Uri): Cursor {
        Log.e("TAG: StkContProv", "getPackForAllStickerPacks")
        // All packs go into the cursor, one row each.
        val stickerPacks = getPackList()!!

        return buildPackInfoCursor(uri, stickerPacks)
    }

    private fun queryStickers(uri: Uri): Cursor {
        Log.e("TAG: StkContProv", "getStickersForAStickerPack")
        val lastSegment = uri.lastPathSegment
        // Each sticker becomes one row: its file name and its emojis joined by commas, for example
        // ["x","y"] gives "x,y".
        val cursor = MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji"))
        // Every pack whose identifier matches adds its stickers, and a null stickers or emojis
        // list throws.
        for (i in getPackList()!!) {
            if (lastSegment == i!!.identifier) {
                for (y in i.stickers!!) {
                    cursor.addRow(arrayOf(y!!.image_file, TextUtils.join(",", y.emojis!!)))
                }
            }
        }
        // Registering the URI lets observers of this cursor hear later notifyChange calls.
        cursor.setNotificationUri(Objects.requireNonNull(context)!!.contentResolver, uri)
        return cursor
    }

    private fun buildPackInfoCursor(uri: Uri, stickerPack: List<StickerPack?>): Cursor {

        Log.e("TAG: StkContProv", "getStickerPackInfo " + stickerPack.firstOrNull()?.identifier)
        // The 13 column names must stay in the same order as the add calls below, because
        // MatrixCursor fills the columns by position.
        val cursor = MatrixCursor(arrayOf("sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"))
        for (i in stickerPack) {
            val builder = cursor.newRow()
            builder.add(i!!.identifier)
            builder.add(i.name)
            builder.add(i.publisher)
            builder.add(i.tray_image_file)
            builder.add(i.android_play_store_link)
            builder.add(i.ios_app_store_link)
            builder.add(i.publisher_email)
            builder.add(i.publisher_website)
            builder.add(i.privacy_policy_website)
            builder.add(i.license_agreement_website)
            builder.add(i.image_data_version)
            // The boolean flags are written as 1 or 0.
            builder.add(if (i.avoid_cache) 1 else 0)
            builder.add(if (i.animated_sticker_pack) 1 else 0)
        }
        cursor.setNotificationUri(Objects.requireNonNull(context)!!.contentResolver, uri)
        return cursor
    }

    private fun openImageAsset(uri: Uri): AssetFileDescriptor? {
        Log.e("TAG: StkContProv", "getImageAsset")
        val assetManager = Objects.requireNonNull(context)!!.assets
        val pathSegments = uri.pathSegments
        // A path must have exactly three segments. For "stickers_asset/p1/a.webp", the identifier
        // is "p1" and the file is "a.webp". The first segment is not checked.
        if (pathSegments.size != 3) {
            throw IllegalArgumentException(
                    "path segments should be 3, uri is: $uri"
            )
        }
        val fileName = pathSegments[pathSegments.size - 1]
        Log.e("TAG FileName", fileName)
        Log.e("TAG pathSegment", pathSegments.toString())
        val identifier = pathSegments[pathSegments.size - 2]

        // Empty segments are rejected before the pack list is searched.
        if (TextUtils.isEmpty(identifier)) {
            throw IllegalArgumentException("identifier is empty, uri: $uri")
        }
        if (TextUtils.isEmpty(fileName)) {
            throw IllegalArgumentException("file name is empty, uri: $uri")
        }

        //making sure the file that is trying to be fetched is in the list of stickers.
        for (stickerPack in getPackList()!!) {
            // The tray image is checked first, then each sticker file. A name that matches no file
            // of the pack falls through to the return of null.
            if (identifier == stickerPack!!.identifier) {
                if (fileName == stickerPack.tray_image_file) {
                    return openStickerFile(uri, assetManager, fileName, identifier)
                } else {
                    for (sticker in stickerPack.stickers!!) {
                        if (fileName == sticker!!.image_file) {
                            return openStickerFile(uri, assetManager, fileName, identifier)
                        }
                    }
                }
            }
        }
        // A null result means the file is not listed for any known pack.
        return null
    }

    private fun openStickerFile(
            uri: Uri,
            assetManager: AssetManager,
            fileName: String,
            identifier: String
    ): AssetFileDescriptor? {
        Log.e("TAG: StkContProv", "fetchFile")
        var file: File
        var descriptor: AssetFileDescriptor? = null

        try {
            // Names ending in ".png" are read as tray images from a "tray" subfolder. For example,
            // p1/tray.png resolves to filesDir/stickers_asset/p1/tray/tray.png, and p1/a.webp
            // resolves to filesDir/stickers_asset/p1/a.webp.
            if (fileName.endsWith(".png")) {
                file =
                    File("${Objects.requireNonNull(context)!!.filesDir}/stickers_asset/$identifier/tray/", fileName)
            } else {
                file =
                    File("${Objects.requireNonNull(context)!!.filesDir}/stickers_asset/$identifier/", fileName)
            }
            // A missing file is only logged here. The open call below then throws
            // FileNotFoundException, an IOException, which is caught, so null is returned.
            if (!file.exists()) {
                Log.e("TAG fetFile", "StickerPack dir not found")
            }
            Log.e("TAG fetchFile", "StickerPack ${file.path}")
            val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The descriptor covers the whole file: offset 0 and UNKNOWN_LENGTH.
            descriptor = AssetFileDescriptor(parcelFileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)

        } catch (e: IOException) {
            Log.e(Objects.requireNonNull(context)!!.packageName, "IOException when getting asset file, uri:$uri", e)
        }

        return descriptor


    }

    /**
     * Loads packs whenever the list is null or empty, then returns it. On the Firebase path, the
     * load finishes later, so this call returns the list as it was, which may still be empty.
     */
    fun getPackList(): MutableList<StickerPack?>? {
        Log.e("TAG: StkContProv", "getStickerPackList")
        try{
            // A null list throws inside this try, and that exception is caught only to log it.
            Log.e("TAG: StkContProv", "getStickerPackList Try ${stickerPacks!!.size}")
        }catch(e:Exception){
            Log.e("TAG: StkContProv", "getStickerPackList Catch")
        }
        if (stickerPacks == null || stickerPacks!!.size < 1) {
            loadStickerPacks(Objects.requireNonNull(context)!!)
        }
        return stickerPacks
    }

    /**
     * stickerPacks must not be null, because the size log below dereferences it. Observers are
     * notified before any fallback load runs, and registerUris then covers whichever list is
     * present.
     */
    fun updateStickerPacks(stickerPacks: ArrayList<StickerPack?>?, context: Context) {
        this.stickerPacks = stickerPacks

        context.contentResolver.notifyChange(contentUri, null)
        Log.e("TAG: Set Sticker Pack ", this.stickerPacks!!.size.toString())
        // Stored or remote packs are loaded only when no packs were passed, so they never replace them.
        if (this.stickerPacks!!.isEmpty()) loadStickerPacks(context)
        registerUris()
    }

    /**
     * Loads the sticker packs from the locally stored JSON, or from Firebase when none is stored.
     */
    @Synchronized
    private fun loadStickerPacks(context: Context) {
        Log.e("TAG: StkContProv", "readContentFile")
        // read in locally stored stickerpacks if they exist
        val prefs_sharedPref = context.getSharedPreferences(
                "StickerData", Context.MODE_PRIVATE
        )
        // A missing key returns "", which selects the Firebase path.
        val storedStickers = prefs_sharedPref.getString("stickers", "")

        if (storedStickers == "") {
            val reference = Firebase.database.reference.child("production").child("stickers").child("sticker_packs")

            // A single-value listener reads the node once and does not follow later changes.
            reference.addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Log.e("TAG: DB", " Called.")
                    // The list is filled before it is shared, so queries never see it half loaded.
                    val loadedPacks = ArrayList<StickerPack?>()
                    // Each child is mapped to a StickerPack, and children that map to null are
                    // skipped.
                    for (_package in dataSnapshot.children) {
                        val sticker_pack = _package.getValue(StickerPack::class.java)
                        if (sticker_pack != null)
                            loadedPacks.add(sticker_pack)
                    }
                    stickerPacks = loadedPacks
                    // Counting and URI registration happen only when at least one pack was loaded.
                    if (stickerPacks!!.size > 0) {
                        Log.e("TAG: StickerPackSize", stickerPacks!!.size.toString())
                        packCount = stickerPacks!!.size
                        registerUris()
                    }

                }

                // On cancellation, the list is left unchanged.
                override fun onCancelled(databaseError: DatabaseError) {

                }
            })

        } else {
            Log.e("TAG","Load from Local")
            val gson = Gson()
            val type = StickerPackListTypeToken().type
            this.stickerPacks = arrayListOf()
            // Local JSON is parsed synchronously and no URIs are registered here. onCreate and
            // updateStickerPacks call registerUris after loading.
            this.stickerPacks = gson.fromJson(storedStickers, type)

        }
        // On the Firebase path, this logs the size from before the callback has filled the list.
        Log.e("TAG", this.stickerPacks!!.size.toString())

    }

}
