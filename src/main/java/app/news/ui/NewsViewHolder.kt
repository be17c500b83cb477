/*
 * Renders one news feed element in a RecyclerView: title, the text of a header-two block, a
 * preview image, a preview track row, and a collapsible cut section built from the article's
 * content blocks. bind stores the element, rebuilds title, header and preview track, then
 * reapplies the cut section's open state from ExpandedBlocks.expandedIds, keyed by element id, so
 * the state survives holder reuse. addBlocks only appends, so every path that opens the section
 * empties the container first. Track rows share one click path through the companion functions,
 * which log analytics and call the constructor callbacks.
 */
package app.news.ui

import android.graphics.Typeface
import android.support.v4.media.MediaMetadataCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.playback.Analytics
import app.playback.LogEvent
import app.playback.MusicServiceConnection
import app.feed.model.FeedElement
import app.feed.model.FeedElementType
import app.feed.model.News
import app.feed.model.NewsBlock
import app.feed.model.NewsBlockEntityRanges
import app.feed.model.NewsBlockType
import app.feed.model.NewsStyles
import app.trackmenu.TrackMenu
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import app.binding.TrackItemBinding2 as TrackItemBinding
import app.ui.ForeignAgentDialog
import app.ui.TrackListener
import app.logging3.StringUtils.dpToPx
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.material.color.MaterialColors
import free.solnoto.net.R
import net.solnoto.core.model.Track

/**
 * Views are looked up once per holder; all content is rebuilt on each bind because the holder is
 * reused for different elements.
 */
internal class NewsViewHolder(
    private val musicServiceConnection: MusicServiceConnection,
    private val viewLifecycleOwner: LifecycleOwner,
    itemView: View,
    private val trackMenu: TrackMenu,
    private val trackConstraintHelper: TrackConstraints,
    private val trackClickListener: (FeedElement, Track) -> Unit,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val positionListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView =
        itemView.findViewById(R.id.newsTitle)
    private val imageView: ImageView =
        itemView.findViewById(R.id.newsImage)
    private val gradientView: View =
        itemView.findViewById(R.id.newsGradient)
    private val cutButton: Button =
        itemView.findViewById(R.id.newsCutButton)
    private val headerView: TextView =
        itemView.findViewById(R.id.articleHeader)
    private val cutContainer: ViewGroup =
        itemView.findViewById(R.id.containerCutNews)
    private val previewTrackContainer: ViewGroup =
        itemView.findViewById(R.id.previewTrackContainer)
    private val imageSlider: ImageSlider =
        itemView.findViewById(R.id.slider)

    /**
     * Set by bind; reading news or feedElement before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var news: News
    /**
     * Id of the first track of the current news, set by refreshTrackPreview; addBlocks skips this
     * id so the preview track is not listed twice.
     */
    private var currentTrackId = 0L
    private lateinit var feedElement: FeedElement
    /**
     * Held as one instance so removeObserver in bind detaches exactly the observer a previous bind
     * registered.
     */
    private val metadataObserver = Observer<MediaMetadataCompat?> { mediaMetadataCompat ->
        onMediaMetadataChanged(mediaMetadataCompat)
    }

    fun bind(feedElement: FeedElement) {
        this.feedElement = feedElement
        // Throws ClassCastException if the presentation is not News, so only news elements may
        // reach this holder.
        news = feedElement.elementPresentation as News

        bindTitle()
        bindHeader()
        // Clears blocks from the previously bound element before refreshCutArticle possibly
        // appends new ones.
        cutContainer.removeAllViews()

        refreshCutArticle()

        // The holder's single observer is re-registered on every bind, so it receives the
        // current value again and only one observer per holder stays active.
        musicServiceConnection.currentMetadata.removeObserver(metadataObserver)
        musicServiceConnection.currentMetadata.observe(
            viewLifecycleOwner,
            metadataObserver
        )
        cutButton.setOnClickListener { onCutButtonClick(feedElement) }
        loadPreviewImage(news.imagePreview)
    }

    /**
     * If the playing media id matches a non-preview track of this news, the cut section is forced
     * open and rebuilt so that track shows. Otherwise the saved state is reapplied. Example:
     * tracks 5 and 9, preview 5; media id "9" opens the section, "5" or "7" falls back to
     * refreshCutArticle. Forcing it open does not add the id to ExpandedBlocks.expandedIds. Null
     * metadata changes nothing.
     */
    fun onMediaMetadataChanged(mediaMetadataCompat: MediaMetadataCompat?) {
        if (mediaMetadataCompat != null) {
            // Emptied first because either branch may call addBlocks, which only appends.
            cutContainer.removeAllViews()
            val track = news.tracks.find {
                it.id.toString() ==
                        mediaMetadataCompat.description.mediaId
            }
            if (track == null || track.id == currentTrackId) {
                refreshCutArticle()
            } else {
                cutContainer.visibility = View.VISIBLE
                updateCutButtonText(cutContainer.visibility == View.VISIBLE)
                addBlocks()
            }
        }
    }

    /**
     * Toggles the section and records the result in ExpandedBlocks.expandedIds so a later bind of
     * the same element restores it; positionListener gets this holder's adapter position.
     */
    fun onCutButtonClick(feedElement: FeedElement) {
        cutContainer.visibility = if (cutContainer.visibility == View.VISIBLE)
            View.GONE
        else
            View.VISIBLE

        updateCutButtonText(cutContainer.visibility == View.VISIBLE)
        positionListener(bindingAdapterPosition)

        if (cutContainer.visibility == View.VISIBLE) {
            ExpandedBlocks.expandedIds.add(feedElement.id.toInt())
            addBlocks()
        } else {
            ExpandedBlocks.expandedIds.remove(feedElement.id.toInt())
            cutContainer.removeAllViews()
        }
    }

    /**
     * Open state shows the container and rebuilds it with addBlocks; closed state hides and
     * empties it.
     */
    private fun refreshCutArticle() {
        val isCutArticleVisible = ExpandedBlocks.expandedIds.find {
            it == feedElement.id.toInt()
        }
        if (isCutArticleVisible != null) {
            cutContainer.visibility = View.VISIBLE
            updateCutButtonText(cutContainer.visibility == View.VISIBLE)
            addBlocks()
        } else {
            cutContainer.visibility = View.GONE
            updateCutButtonText(cutContainer.visibility == View.VISIBLE)
            cutContainer.removeAllViews()
        }
    }

    /**
     * Starts collapsed; refreshCutArticle, called later in bind, may reopen it.
     * refreshTrackPreview runs here because it sets currentTrackId, which addBlocks reads.
     */
    private fun bindTitle() {
        cutContainer.visibility = View.GONE
        updateCutButtonText(cutContainer.visibility == View.VISIBLE)
        refreshTrackPreview()
        gradientView.visibility = View.VISIBLE
        titleView.text = news.title
    }

    private fun updateCutButtonText(isCutArticleVisible: Boolean) {
        if (isCutArticleVisible) {
            cutButton.setText(R.string.cut_button_opened)
        } else {
            cutButton.setText(R.string.cut_button_closed)
        }
    }

    /**
     * Loads the preview URL into the top image view with the same request settings and default
     * drawable that addImage uses.
     */
    private fun loadPreviewImage(imagePreview: String) {
        p.a_2.a(imageView.context).b(
            z.h_2.a_2(imageView.context)
                .d(imagePreview).p(imageView).apply {
                    c(true)
                    b(500)
                    g(R.drawable.ic_default_feed_element_image)
                    f(R.drawable.ic_default_feed_element_image)
                }.a()
        )
    }

    /**
     * Blank header-two blocks are skipped; if several have text, the last one wins.
     */
    private fun bindHeader() {
        for (jsonBlock in news.contentJson.blocks) {
            if (jsonBlock.type == NewsBlockType.HEADER_TWO.value &&
                !jsonBlock.text.isBlank()
            ) {
                headerView.text = jsonBlock.text
            }
        }
    }

    /**
     * Appends one view per content block in block order; types other than the four handled are
     * ignored.
     */
    private fun addBlocks() {
        for (jsonBlock in news.contentJson.blocks) {
            if (jsonBlock.type == NewsBlockType.BLOCKQUOTE.value) {
                val textView = TextView(itemView.context).apply {
                    text = italicize("${jsonBlock.text}")
                }
                applyBlockMargins(textView)
                cutContainer.addView(textView)
            } else if (jsonBlock.type == NewsBlockType.TRACK.value) {
                for (track in news.tracks) {
                    // jsonBlock.text holds the track id; toLong throws NumberFormatException if
                    // the text is not a number.
                    if (track.id != currentTrackId &&
                        track.id == jsonBlock.text.toLong()
                    ) {
                        bindTrackItem(cutContainer, track)
                    }
                }
            } else if (jsonBlock.type == NewsBlockType.ATOMIC.value) {
                for (blockRange in jsonBlock.entityRanges) {
                    loadAtomicImage(blockRange)
                }
            } else if (jsonBlock.type == NewsBlockType.UNSTYLED.value) {
                if (!jsonBlock.text.isBlank()) {
                    // Carousel text is turned into images first and then still passed to
                    // addUnstyledText.
                    if (jsonBlock.isCarouselBlock()) {
                        addMediaBlock(jsonBlock.text)
                    }
                    addUnstyledText(jsonBlock.text)
                }
            }
        }
    }

    /**
     * The range key is looked up as a string in entityMap; only IMAGE entities add a view, other
     * types and missing keys are skipped.
     */
    private fun loadAtomicImage(atomicBlock: NewsBlockEntityRanges) {
        val atomicKey = atomicBlock.key
        val model = news.contentJson.entityMap[atomicKey.toString()]
        if (model != null) {
            if (model.type == "IMAGE") {
                addImage(model.data.src)
            }
        }
    }

    private fun italicize(src: String): SpannableString {
        val text = SpannableString(src)
        text.setSpan(StyleSpan(Typeface.ITALIC), 0, src.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun applyBlockMargins(view: View) {
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Full width, content height and a 14 dp gap below, converted to pixels by dpToPx.
        params.setMargins(0, 0, 0, dpToPx(14))
        view.layoutParams = params
    }

    /**
     * Text starting with the second label prefix is centered; text with either label prefix gets
     * the theme's secondary text color.
     */
    private fun addUnstyledText(text: String) {
        val unstyledTextView = TextView(itemView.context)
        bindTextUnlessExcluded(text, unstyledTextView, NewsStyles.mediaBlockKeys)
        if (text.hasSecondLabel()) {
            unstyledTextView.gravity = Gravity.CENTER_HORIZONTAL
        }
        if (text.hasSecondLabel() || text.hasFirstLabel()) {
            unstyledTextView.setTextColor(
                MaterialColors.getColor(
                    itemView,
                    R.attr.colorSecondaryText
                )
            )
        }
        applyBlockMargins(unstyledTextView)
        cutContainer.addView(unstyledTextView)
    }

    private fun String.hasFirstLabel(): Boolean {
        return this.startsWith("Обложка:")
    }

    private fun String.hasSecondLabel(): Boolean {
        return this.startsWith("Фото:")
    }

    /**
     * Checks each key in turn: a key found in the text hides the view, a key not found sets the
     * text.
     */
    private fun bindTextUnlessExcluded(
        text: String,
        unstyledTextView: TextView,
        mediaBlockKey: List<String>
    ) {
        for (key in mediaBlockKey) {
            if (text.contains(key)) {
                unstyledTextView.visibility = View.GONE
            } else {
                unstyledTextView.text = text
            }
        }
    }

    /**
     * A single URL becomes a plain image in the container; two or more become slides in
     * imageSlider. Each URL gets a caption view holding the first caption, or empty text. Example:
     * <Carousel>[{imgUrl:a,imgText:x},{imgUrl:b}]</Carousel> gives URLs a and b and caption x, so
     * two slides and two captions reading x.
     */
    private fun addMediaBlock(text: String) {
        val imgUrls = arrayListOf<String>()
        val imgTexts = arrayListOf<String>()
        // Grows across the loop so each addSlide call passes every slide so far.
        val slideModels = arrayListOf<jd.a_2>()
        val media = stripCarouselTags(text)
        parseMedia(media, imgUrls, imgTexts)
        val imgText = imgTexts.firstOrNull().orEmpty()
        for (imgUrl in imgUrls) {
            val mediaTextView = TextView(itemView.context)
            styleCaption(mediaTextView, imgText)
            if (imgUrls.size == 1) {
                addImage(imgUrl)
            } else {
                addSlide(imageSlider, imgUrl, slideModels)
            }
            cutContainer.addView(mediaTextView)
        }
    }

    /**
     * Drops the carousel tags, then brackets, braces and quotes, leaving comma-separated key:value
     * pieces for parseMedia.
     */
    private fun stripCarouselTags(text: String): String {
        return filterBracketChars(
            text.replace("</Carousel>", "").replace("<Carousel>", "")
        )
    }

    private fun styleCaption(
        mediaTextView: TextView,
        imgText: String
    ) {
        mediaTextView.gravity = Gravity.CENTER_HORIZONTAL
        mediaTextView.alpha = 0.5F
        mediaTextView.text = imgText
        applyBlockMargins(mediaTextView)
    }

    /**
     * Splits on every comma; a piece containing imgUrl is checked first, so a piece with both
     * markers counts as a URL, and pieces with neither are dropped. The marker text is removed
     * with replace, leaving the value.
     */
    private fun parseMedia(
        media: String,
        imgUrls: ArrayList<String>,
        imgTexts: ArrayList<String>
    ) {
        val sources = media.split(',')
        for (source in sources) {
            if (source.contains("imgUrl")) {
                imgUrls.add(source.replace("imgUrl:", ""))
            } else if (source.contains("imgText")) {
                imgTexts.add(source.replace("imgText:", ""))
            }
        }
    }

    private fun NewsBlock.isCarouselBlock() =
        this.text.contains("<Carousel>") || this.text.contains("</Carousel>")

    /**
     * Appends the new model, makes the slider visible and passes the whole accumulated list to it
     * again.
     */
    private fun addSlide(
        slider: ImageSlider,
        imgUrl: String,
        slideModelList: ArrayList<jd.a_2>
    ) {
        slideModelList.add(jd.a_2(imgUrl))
        slider.visibility = View.VISIBLE
        slider.k(slideModelList, hd.a_2.CENTER_CROP)
        // The slider is moved into the container once; blocks added earlier stay in place.
        if (slider.parent != cutContainer) {
            (slider.parent as? ViewGroup)?.removeView(slider)
            cutContainer.addView(slider)
        }
    }

    /**
     * A new image view is created per URL and appended after its load request is made.
     */
    private fun addImage(imgUrl: String) {
        val imageView = ImageView(itemView.context)
        p.a_2.a(imageView.context).b(
            z.h_2.a_2(imageView.context)
                .d(imgUrl).p(imageView).apply {
                    c(true)
                    b(500)
                    g(R.drawable.ic_default_feed_element_image)
                    f(R.drawable.ic_default_feed_element_image)
                }.a()
        )
        cutContainer.addView(imageView)
    }

    /**
     * Only the first track is previewed; with no tracks the preview container stays empty.
     */
    private fun refreshTrackPreview() {
        if (previewTrackContainer.childCount != 0) previewTrackContainer.removeAllViews()
        if (news.tracks.isNotEmpty()) {
            currentTrackId = news.tracks[0].id
            bindTrackItem(
                previewTrackContainer,
                news.tracks[0]
            )
        }
    }

    /**
     * isPreview is fixed when the row is created, so later changes to currentTrackId do not change
     * this row's click behaviour.
     */
    private fun bindTrackItem(container: ViewGroup, track: Track) {
        val layout = LinearLayout(itemView.context)
        val inflater = LayoutInflater.from(itemView.context)
        // True for the track shown in the preview container
        val isPreview = track.id == currentTrackId

        val binding = createTrackBinding(container, layout, inflater)

        binding.track = track
        binding.trackState = trackConstraintHelper
        // Download requests log an analytics event for this news element before reaching
        // clickDownloadTrackUseCase.
        binding.trackActions = object : TrackListener {
            override fun onTrack(track: Track, withCounter: Boolean) {
                Analytics.log(
                    LogEvent(elementId = feedElement.id, elementType = FeedElementType.NEWS)
                )
                clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
            }
        }

        binding.actionButton.setOnClickListener {
            showInfoDialog(this, it)
        }

        val trackMenuAnchor = binding.root.findViewById<View>(R.id.trackMenuAnchor)
        binding.root.findViewById<View>(R.id.trackMenuButton).setOnClickListener {
            openTrackMenu(this, trackMenuAnchor, track, it)
        }

        binding.root.setOnClickListener {
            handleTrackClick(isPreview, this, track, it)
        }

        // Evaluates the pending binding values now, so the row shows the track data immediately.
        binding.executePendingBindings()
    }

    private fun createTrackBinding(
        container: ViewGroup,
        layout: LinearLayout,
        inflater: LayoutInflater
    ): TrackItemBinding {
        // The preview row inflates straight into its container; rows in the cut section are
        // wrapped in a LinearLayout that carries the block margins.
        val binding: TrackItemBinding = if (container == previewTrackContainer) {
            TrackItemBinding.inflate(inflater, container, true)
        } else {
            container.addView(layout)
            layout.visibility = View.VISIBLE
            applyBlockMargins(layout)
            TrackItemBinding.inflate(inflater, layout, true)
        }
        return binding
    }

    // Removes JSON punctuation left in carousel markup
    private fun filterBracketChars(text: String): String {
        // Example: [{"imgUrl:a"}] becomes imgUrl:a.
        return text.filter {
            isNotOpenSquare(it) &&
            isNotCloseSquare(it) && isNotOpenBrace(it) &&
            isNotCloseBrace(it) && isNotQuote(it)
        }
    }

    private fun isNotOpenSquare(it: Char) = it != '['

    private fun isNotCloseSquare(it: Char) = it != ']'

    private fun isNotOpenBrace(it: Char) = it != '{'

    private fun isNotCloseBrace(it: Char) = it != '}'

    private fun isNotQuote(it: Char) = it != '\"'

    /**
     * These take the holder explicitly to reach its private members; v is the clicked view and is
     * not read.
     */
    companion object {
        @JvmStatic
        fun handleTrackClick(
            isPreview: Boolean,
            newsViewHolder: NewsViewHolder,
            track: Track,
            v: View?
        ) {
            // Only the preview row reports the holder position; rows inside the cut section skip
            // it.
            if (isPreview) {
                newsViewHolder.positionListener(newsViewHolder.bindingAdapterPosition)
            }
            Analytics.log(
                LogEvent(
                    elementId = newsViewHolder.feedElement.id,
                    elementType = FeedElementType.NEWS
                )
            )
            newsViewHolder.trackClickListener(newsViewHolder.feedElement, track)
        }

        @JvmStatic
        fun openTrackMenu(
            newsViewHolder: NewsViewHolder,
            view: View,
            track: Track,
            v: View?
        ) {
            Analytics.log(
                LogEvent(
                    elementId = newsViewHolder.feedElement.id,
                    elementType = FeedElementType.NEWS
                )
            )
            newsViewHolder.trackMenu.showMenu(view, track)
        }

        @JvmStatic
        fun showInfoDialog(
            newsViewHolder: NewsViewHolder,
            v: View?
        ) {
            // The track is not involved; every row's action button opens the same dialog.
            ForeignAgentDialog(newsViewHolder.itemView.context).show()
        }
    }
}
