/*
 * Shows one sticker pack: its sticker grid, tray image, name and publisher, an adaptive banner ad
 * and a single action button whose job depends on whether the pack is unlocked. Free packs get the
 * add button at once. Other packs show an unlock button backed by a preloaded rewarded ad, with an
 * interstitial as a fallback. A reward or a dismissed interstitial sets rewardEarned and
 * pendingUnlock, and showAddToWhatsAppButton uses pendingUnlock to start startDownloads. Downloads
 * are tracked in pendingDownloads until onAllStickersDownloaded finds nothing left; it then saves
 * the tray image, logs analytics and records the pack as bought in the shared view model.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.redleaf.funny.whatsappstickers.R
import com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack
import com.zalnelio.vadivelu.whatsapp.stickers.viewmodel.StickersViewModel
import app.adapters.NoOpMarker
import app.adapters.StickerDetailsAdapter
import app.databinding.FragmentStickerPackDetailsBinding
import app.navigation.StickerPackDetailsFragmentArgs
import app.utils.StickerUris
import app.utils.WhiteListChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class StickerPackDetailsFragment : StickerBaseFragment() {

    /**
     * Navigation arguments carry the pack to show and whether it was opened from a multi-pack
     * list, which picks the screen title.
     */
    private val args: StickerPackDetailsFragmentArgs by navArgs()

    /**
     * Assigned from args in onCreateView; every later method reads it, so none of them may run
     * before that.
     */
    private lateinit var stickerPack: StickerPack
    /**
     * Set when a rewarded ad finishes loading and cleared once it has shown or failed to load;
     * while it is null, the premium button falls back to an interstitial.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Held only between loading and showing; it is cleared when the ad shows or fails to load.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Scoped to the activity, so the bought-pack stream and the last loaded pack id are shared
     * with other screens of that activity.
     */
    private val viewModel: StickersViewModel by activityViewModels()

    /**
     * Index of the sticker most recently visited by the loop in startDownloads; after the loop it
     * equals the last index, which onAllStickersDownloaded requires before it finishes.
     */
    private var currentIndex: Int = 0
    /**
     * File names that are still downloading; created fresh in onViewCreated and emptied by the
     * download callbacks.
     */
    private var pendingDownloads: ArrayList<String>? = null
    /**
     * True once the pack counts as unlocked, whether from a reward, a dismissed interstitial or a
     * bought record in the view model; the premium button then skips the ad.
     */
    private var rewardEarned: Boolean = false
    /**
     * One-shot flag, set together with an unlock and cleared by showAddToWhatsAppButton as it
     * starts the downloads.
     */
    private var pendingUnlock: Boolean = false

    /**
     * Set in onCreateView; the other methods dereference it with !!, so they must only run while
     * the view exists.
     */
    private var binding: FragmentStickerPackDetailsBinding? = null
    private lateinit var adSize: AdSize
    private lateinit var adView: AdView

    /**
     * Needs adView and adSize, which onViewCreated sets just before calling this.
     */
    private fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = this.resources.getString(R.string.bannerId)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }

    /**
     * Interstitial Ads
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // Used only as a fallback when no rewarded ad is ready or one fails to show; the loaded ad
        // is shown at once rather than kept for later.
        requireContext().let {
            InterstitialAd.load(
                it,
                resources.getString(R.string.interstitialId),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.i("AddStickerPackActivity", adError.message)
                        interstitialAd = null
                    }

                    override fun onAdLoaded(interstitial: InterstitialAd) {
                        interstitialAd = interstitial
                        // The full-screen callback is attached before show so that the dismissal
                        // is seen and counts as an unlock.
                        showInterstitialAd()
                        // If the user has left the screen meanwhile, the ad is not shown.
                        interstitialAd!!.show(activity ?: return)
                    }
                })
        }
    }

    private fun showInterstitialAd() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("TAG", "The ad failed to show.")
            }
            override fun onAdShowedFullScreenContent() {
                // Set the ad reference to null so you don't show the ad a second time.
                interstitialAd = null
                Log.d("TAG", "The ad was shown.")
            }

            // Dismissing the interstitial is what unlocks the pack here: it sets both flags, so
            // showAddToWhatsAppButton starts the downloads.
            override fun onAdDismissedFullScreenContent(){
                rewardEarned = true
                pendingUnlock = true
                showAddToWhatsAppButton()

                Toast.makeText(context,"Pack Unlocked",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /***
     * Reward Video Ads
     */
    private fun loadRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        requireContext().let {
            // Requested as soon as a paid pack opens, so it may already be loaded when the unlock
            // button is pressed.
            RewardedAd.load(
                it,
                resources.getString(R.string.rewardId),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                        // showRewardedAd only attaches the full-screen callback; the ad itself is
                        // shown from onPremiumButtonClick.
                        rewardedAd.let { showRewardedAd() }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("AddStickerPackActivity", adError.message)
                        rewardedAd = null
                    }
                })
        }
    }

    private fun showRewardedAd() {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // A rewarded ad that cannot be shown is replaced by an interstitial, whose dismissal
            // unlocks the pack instead.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("AddStickerPackActivity", "Ad failed to show.")
                loadInterstitialAd()
            }

            override fun onAdShowedFullScreenContent() {
                // No new rewarded ad is requested after this, so pressing unlock again without a
                // reward leads to the interstitial path.
                rewardedAd = null
            }

            // Dismissal alone grants nothing; the unlock comes only from the reward callback
            // passed to show in onPremiumButtonClick.
            override fun onAdDismissedFullScreenContent(){
                Log.d("AddStickerPackActivity", "Ad was dismissed.")
            }
        }
    }

    /**
     * The anchored adaptive banner needs its width in dp, so the pixel width is divided by the
     * display density.
     */
    private fun getAdSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding!!.adView.width.toFloat()
        // Before the container is laid out its width is 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        // Example: 1080 px at density 2.75 gives 392.7, and toInt cuts this to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }
    private var adapter: StickerDetailsAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * The divider shows only when the list has scrolled away from its top; this is checked on
     * every scroll step and on every change of scroll state.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            binding!!.divider.visibility =   if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.INVISIBLE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding!!.divider.visibility =   if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.INVISIBLE
        }
    }
    /**
     * The last span count applied; it is 0 until the first layout, so the first onGlobalLayout
     * always sets one.
     */
    private var spanCount = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickerPackDetailsBinding.inflate(inflater, container, false)

        stickerPack = args.stickerPack

        // Only the exact value "free" counts as free; any other value, including null, is treated
        // as premium.
        if(stickerPack.free == "free")
        {
            showAddToWhatsAppButton()
        }
        else
        {
            // 🎬 preload reward video
            loadRewardedAd()

            showUnlockPremiumButton()

            // Asks the view model to load this pack's record; lastStickerPackId later tells which
            // pack a buyStickers value belongs to.
            stickerPack.identifier?.let { viewModel.loadStickerPack(it) }
        }

        // The stream is shared across the activity, so a value is applied only when it belongs to
        // this pack; a null item counts as not bought.
        viewModel.buyStickers().observe(viewLifecycleOwner) { buyItem ->

            val lastId = viewModel.lastStickerPackId()

            if (lastId == stickerPack.identifier) {
                rewardEarned = buyItem?.isBuyed ?: false
                updateUnlockButton()
            }
        }



        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showUpButton = args.isMultiplePack
        // Reset each time the view is created, so downloads started for an earlier view are no
        // longer tracked.
        pendingDownloads = ArrayList<String>()

        // For animated packs, the installed version code of com.whatsapp is compared with a fixed
        // minimum. Below it, the preview hint becomes a green warning that opens a store page when
        // tapped. If that package is not installed, only a log line results.
        if (stickerPack.animated_sticker_pack) {
            try {
                val packageInfo =
                    requireContext().applicationContext.packageManager.getPackageInfo(
                        "com.whatsapp",
                        0
                    )
                val version: Long =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                if (version < 210702001L) {
                    binding!!.stickerPackDetailsTapToPreview.text =
                        "Your WhatsApp may not support animated sticker. Please update to 2.21.5.17 or higher."
                    binding!!.stickerPackDetailsTapToPreview.setTextColor(this.resources.getColor(R.color.whatsAppGreen))
                    binding!!.stickerPackDetailsTapToPreview.setOnClickListener { onAdWarningClick(this) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AddStickerPackActivity", "Can't get version name")
                e.printStackTrace()
            }
        }
        binding!!.stickerList.addOnScrollListener(scrollListener)

        // The initial span count is replaced by the first layout callback in both branches. The
        // adapter is only built once and reused, with the new preview view, when the view is
        // recreated.
        if (adapter == null) {
            layoutManager = GridLayoutManager(context, 1)
            binding!!.stickerList.layoutManager = layoutManager
            // The listener stays registered and runs on every layout pass, replacing the initial
            // span count with one fitted to the list width.
            binding!!.stickerList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            adapter = StickerDetailsAdapter(
                requireContext(),
                layoutInflater,
                R.drawable.sticker_error,
                resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                stickerPack,
                binding!!.stickerDetailsExpandedSticker
            )
        } else {
            layoutManager = GridLayoutManager(context, 4)
            binding!!.stickerList.layoutManager = layoutManager
            binding!!.stickerList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            adapter!!.setExpandedStickerView(binding!!.stickerDetailsExpandedSticker)
        }
        binding!!.stickerList.adapter = adapter
        binding!!.packName.text = stickerPack.name
        binding!!.author.text = stickerPack.publisher
        // The tray image comes from the same remote folder as the sticker files, with one folder
        // per pack identifier.
        val trayImageUri = Uri.parse(
            "https://cdn.example/funnystickers/stickers/" + stickerPack.identifier + "/" + stickerPack.tray_image_file
        )

        // notifyStickerAdded later turns the drawable held by trayImage into a bitmap and saves
        // it, so whatever image is shown at that moment is what gets written.
        Glide.with(this).load(trayImageUri)
            .placeholder(R.drawable.sticker_error)
            .error(this.resources.getDrawable(R.mipmap.ic_launcher))
            .into(binding!!.trayImage)
        binding!!.packSize.text = stickerPack.stickers?.size.toString() + " Stickers"
        logStickerPackViewed()

        val title = if (showUpButton) this.resources.getString(R.string.title_activity_sticker_pack_details_multiple_pack) else this.resources.getString(R.string.title_activity_sticker_pack_details_single_pack)
        binding!!.detailsPageTitle.text = title

        binding!!.stickerPackAnimationIndicator.visibility =
            if (stickerPack.animated_sticker_pack) View.VISIBLE else View.GONE


        /**
         * Started Banner For Ads
         */
        adSize = getAdSize()
        adView = AdView(requireContext())
        binding!!.adView.addView(adView)

        loadBannerAd()

        // check whitelist
        checkWhiteList()


        binding!!.backToPrevious.setOnClickListener { onNavigateUpClick(this) }

        binding!!.infoAboutPack.setOnClickListener { onPublisherInfoClick(this) }
    }

    /**
     * A single shared instance, so both branches of onViewCreated add the same listener.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout(this@StickerPackDetailsFragment) }

    private fun downloadSticker(index: Int, stickerpackPath: String) {
        val baseUri =
            "https://cdn.example/funnystickers/stickers/" + stickerPack.identifier + "/"
        // Each file is saved under its own name in the folder passed in, the same path that
        // startDownloads checks, so a finished file is skipped on the next run.
        val stickerUrl = baseUri + stickerPack.stickers!![index].image_file
        val uri = stickerUrl.toUri()

        PRDownloader.download(
            uri.toString(),
            stickerpackPath,
            stickerPack.stickers!![index].image_file
        )
            .build()
            .setOnStartOrResumeListener { logDownloadStart(uri) }
            .setOnPauseListener { noOpDownloadCallback() }
            .setOnCancelListener(NoOpMarker())
            .start(object : OnDownloadListener {

                // The name is removed first, so the completion check right after it sees the
                // updated list.
                override fun onDownloadComplete() {
                    pendingDownloads!!.remove(stickerPack.stickers!![index].image_file)
                    onAllStickersDownloaded()
                    Log.e("TAG", "Download Completed $index")
                }

                override fun onError(error: Error) {
                    Log.e(
                        "TAG",
                        "Download Error : is server ${error.isServerError} is connection  ${error.isConnectionError} response code ${error.responseCode}"
                    )
                    // A failed file is also dropped from the pending list, so completion is still
                    // reached when some downloads fail.
                    pendingDownloads!!.remove(stickerPack.stickers!![index].image_file)
                    onAllStickersDownloaded()
                    Log.e("TAG", "Download Failed $uri")
                }

            })
    }

    private fun logDownloadStart(uri: Uri?) {
        Log.e("TAG", "Downloading $uri")
    }

    private fun noOpDownloadCallback() {
    }

    /**
     * Finishes only when the loop has reached the last sticker and nothing is pending. Example
     * with three stickers where only the second is missing: the loop ends with currentIndex 2 and
     * one pending name, so the first call only logs. The download callback later empties the list,
     * and the next call finishes.
     */
    private fun onAllStickersDownloaded() {
        if(currentIndex == stickerPack.stickers!!.size - 1){
            if(pendingDownloads!!.isEmpty()){
                binding!!.onProgress.visibility = View.GONE
                binding!!.addToWhatsappText.text = this.resources.getString(R.string.add_to_whatsapp)
                notifyStickerAdded()
            }else{
                Log.e("TAG","Total Need to download ${pendingDownloads!!.size}")
            }
        }
    }

    /**
     * Each run checks every sticker file under filesDir/stickers_asset/<identifier>. Existing
     * files are dropped from pendingDownloads; missing files are added once and downloaded. When
     * every file already exists, the check after the last sticker finishes at once.
     */
    private fun startDownloads() {
        binding!!.onProgress.visibility = View.VISIBLE
        binding!!.addToWhatsappText.text = "Downloading Sticker ..."
        var path = requireContext().filesDir.toString() + "/stickers_asset/"+stickerPack.identifier
        for (i in 0..stickerPack.stickers!!.size-1){
            currentIndex = i
            Log.e("TAG","Check Completed : $i")
            val checkPath: String = "$path/${stickerPack.stickers!!.get(i).image_file}"

            if(File(checkPath).exists()){
                if (pendingDownloads!!.contains(stickerPack.stickers!!.get(i).image_file)){
                    pendingDownloads!!.remove(stickerPack.stickers!!.get(i).image_file)
                }
                // Reached only when the last sticker's file already exists; if that file is
                // missing, its download callback makes the check instead.
                if(currentIndex == stickerPack.stickers!!.size - 1) {
                    onAllStickersDownloaded()
                    Log.e("TAG","Check Completed Finished")
                }
            }else{
                if (!pendingDownloads!!.contains(stickerPack.stickers!!.get(i).image_file)){
                    pendingDownloads!!.add(stickerPack.stickers!!.get(i).image_file)
                }
                downloadSticker(i,path)
                Log.e("TAG","Required Download $i$path")
            }

        }
    }

    /**
     * Points the single action button at the unlock flow instead of the download.
     */
    private fun showUnlockPremiumButton() {
        binding!!.addToWhatsappButton.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
        binding!!.addToWhatsappText.text = "Unlock Premium Sticker"
        binding!!.addToWhatsappText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_premium_white, 0, 0, 0)
        binding!!.addToWhatsappButton.setOnClickListener { onPremiumButtonClick(this) }
    }

    private fun onPremiumButtonClick(fragment: StickerPackDetailsFragment) {

        // Once the pack is unlocked, a press skips the ad and goes straight to the add button and
        // the downloads.
        if (rewardEarned) {

            pendingUnlock = true
            showAddToWhatsAppButton()

        } else {

            // The reward callback passed to show is the only place where a rewarded ad unlocks the
            // pack. With no ad loaded, an interstitial is requested and shown when ready, and its
            // dismissal unlocks the pack instead.
            rewardedAd?.show(requireActivity()) { rewardItem ->
                onRewardEarned(this@StickerPackDetailsFragment, rewardItem)
            } ?: run {
                Toast.makeText(context,"Wait a moment",Toast.LENGTH_SHORT).show()
                Log.d("TAG", "The rewarded ad wasn't loaded yet.")
                loadInterstitialAd()
            }

        }
    }

    private fun showAddToWhatsAppButton() {
        binding!!.addToWhatsappButton
            .setBackground(this.resources.getDrawable(R.drawable.btn_green))
        binding!!.addToWhatsappText.text = resources.getString(R.string.add_to_whatsapp)
        binding!!.addToWhatsappText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.sticker_3rdparty_wa,
            0,
            0,
            0
        )
        // Rebinding means later presses start the downloads directly, without the unlock flow.
        bindDownloadClick()
        // Downloads start here only once after an unlock. updateUnlockButton also reaches this
        // method, for example when the added pack is recorded, and then only rebinds the click.
        if (pendingUnlock) {
            pendingUnlock = false
            startDownloads()
        }
    }

    /**
     * Runs once all files are present; besides saving the tray image, it records the pack as
     * bought through the view model.
     */
    private fun notifyStickerAdded() {
        // The provider serves the tray icon that WhatsApp asks for, so it is written first.
        StickerPackListFragment.stickersAssetPath = "${requireContext().filesDir}/stickers_asset"
        // The tray file name and identifier must be non-null here; the bitmap comes from the
        // drawable that trayImage currently holds.
        StickerPackListFragment.saveTrayImage(binding!!.trayImage.drawable.toBitmap(), stickerPack.tray_image_file!!, stickerPack.identifier!!)
        trackPackAdded(stickerPack.identifier, stickerPack.name)
        val params = Bundle()
        params.putString("identifier", stickerPack.identifier)
        params.putString("name", stickerPack.name)
        Firebase.analytics.logEvent("Sticker_ViewAdded", params)
        Firebase.analytics.logEvent("Sticker_Added", params)

        // Stored as bought so that the buyStickers observer can restore the unlocked state for
        // this pack.
        viewModel.postBuySticker(BuySticker(stickerPack.identifier!!, true))
    }

    private fun checkWhiteList() {
        // Runs on the main thread and switches to IO only for the lookup, so the view changes
        // happen on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val whitelisted = fetchWhiteListStatus()

            // A null result means the pack has no identifier, and the view is left as it is.
            if (whitelisted != null) {
                setUnlockedState(whitelisted)
            }
        }
    }
    /**
     * A whitelisted pack is treated as already added: the action button and the preview hint are
     * hidden and the already-added text is shown.
     */
    private fun setUnlockedState(isWhitelisted: Boolean) {
        if (isWhitelisted) {
            binding!!.addToWhatsappButton.visibility = View.GONE
            binding!!.alreadyAddedText.visibility = View.VISIBLE
            binding!!.stickerPackDetailsTapToPreview.visibility = View.GONE
        } else {
            binding!!.addToWhatsappButton.visibility = View.VISIBLE
            binding!!.alreadyAddedText.visibility = View.GONE
            binding!!.stickerPackDetailsTapToPreview.visibility = View.VISIBLE
        }
    }

    private suspend fun fetchWhiteListStatus(): Boolean? {
        return withContext(Dispatchers.IO) {
            val identifier = stickerPack.identifier
            if (identifier != null) {
                WhiteListChecker.isWhiteListed(requireContext(), identifier)
            } else {
                null
            }
        }
    }
    /**
     * Opens the publisher details only when the website, email and privacy policy are all set;
     * otherwise the tap does nothing.
     */
    private fun onPublisherInfoClick(fragment: StickerPackDetailsFragment) {

        val publisherWebsite = stickerPack.publisher_website
        val publisherEmail = stickerPack.publisher_email
        val privacyPolicyWebsite = stickerPack.privacy_policy_website
        val trayIconUri =
            StickerUris.trayIconUri(stickerPack.identifier, stickerPack.tray_image_file)

        if (publisherWebsite == null || publisherEmail == null || privacyPolicyWebsite == null) {
            return
        }

        fragment.navigateToPublisherDetails(
            publisherWebsite,
            publisherEmail,
            privacyPolicyWebsite,
            trayIconUri.toString()
        )
    }

    private fun navigateToPublisherDetails(
        publisherWebsite: String,
        publisherEmail: String,
        privacyPolicyWebsite: String,
        trayIconUrl: String
    ) {
        // Needs a non-null pack identifier, which is passed on to the info screen.
        val directions = StickerPackDetailsFragmentDirections.Companion(null).actionStickerPackDetailsToInfo(
            stickerPack.identifier!!,
            publisherWebsite,
            publisherEmail,
            privacyPolicyWebsite,
            trayIconUrl
        )
        findNavController().navigate(directions)
    }

    private fun logStickerPackViewed() {
        val params = Bundle()
        params.putString("identifier", stickerPack.identifier)
        params.putString("name", stickerPack.name)
        Firebase.analytics.logEvent("Sticker_Viewed", params)
    }

    private fun onNavigateUpClick(fragment: StickerPackDetailsFragment) {
        fragment.findNavController().navigateUp()
    }

    /**
     * The span count is how many whole image-size cells fit across the list; for example, 1000 px
     * over 240 px gives 4 by integer division.
     */
    private fun onGlobalLayout(fragment: StickerPackDetailsFragment) {
        val newSpanCount = binding!!.stickerList.width /
                binding!!.stickerList.context.resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size)
        fragment.updateSpanCount(newSpanCount)
    }
    private fun updateSpanCount(newSpanCount: Int) {
        // Acting only on a change stops the adapter from being fully rebound on every layout pass.
        if (this.spanCount != newSpanCount) {
            layoutManager!!.spanCount = newSpanCount
            this.spanCount = newSpanCount
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
    /**
     * The intent is limited to the store app's package; if no such app is installed, the
     * ActivityNotFoundException is caught and a toast is shown.
     */
    private fun openDeveloperPage() {
        val fallback =
            "https://play.google.com/store/apps/developer?id=WhatsApp+LLC".toUri()
        val intent = Intent(Intent.ACTION_VIEW, fallback)
        intent.setPackage("com.android.vending")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show()
        }
    }

    private fun bindDownloadClick() {
        binding!!.addToWhatsappButton.setOnClickListener { v ->
            startDownloads()
        }
    }

    private fun onAdWarningClick(fragment: StickerPackDetailsFragment) {
        fragment.openDeveloperPage()
    }

    /**
     * Sets the same two flags as a dismissed interstitial, so showAddToWhatsAppButton goes on to
     * start the downloads.
     */
    private fun onRewardEarned(fragment: StickerPackDetailsFragment, rewardItem: RewardItem) {
        Log.d("TAG", "The user earned the reward.")

        fragment.rewardEarned = true
        fragment.pendingUnlock = true

        fragment.showAddToWhatsAppButton()
    }

    /**
     * Called by the buyStickers observer for this pack; the button shown follows rewardEarned
     * alone.
     */
    private fun updateUnlockButton() {
        if (rewardEarned) {
            showAddToWhatsAppButton()
        } else {
            showUnlockPremiumButton()
        }
    }

    companion object

}
