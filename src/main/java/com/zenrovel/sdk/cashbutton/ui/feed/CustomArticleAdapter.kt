/*
 * Binds sponsored articles from the buzzad benefit feed into rows of list_row_article_layout.
 * onCreateViewHolder inflates that layout as a NativeArticleView, and onBindViewHolder fills it.
 * It hides the reward text, gives the creative to the media view, sets the title, description and
 * icon, and picks which text is visible from the creative type. Last, it attaches the
 * NativeArticle together with the views that count as clicks. Any exception during binding is
 * swallowed, so a failure partway leaves the row with only the steps done before it.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener

internal class CustomArticleAdapter : ArticlesAdapter<ArticlesAdapter.ArticleViewHolder>() {

    override fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle) {
        try {

            // The cast relies on onCreateViewHolder always inflating a NativeArticleView; a failed
            // cast, or a missing view under !!, jumps to the empty outer catch.
            val articleView = holder.itemView as NativeArticleView
            val article = nativeArticle.article

            articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward)!!.visibility = View.GONE

            // A separate try keeps a failure in media setup from skipping the text, icon and click
            // binding that follow; the video listener ignores every event.
            try {
                articleView.findViewById<MediaView>(R.id.avt_cp_cbnl_media)!!.setCreative(article.creative)
                articleView.findViewById<MediaView>(R.id.avt_cp_cbnl_media)!!
                    .setVideoEventListener(object : VideoEventListener {
                        override fun onError(status: VideoErrorStatus, message: String?) {
                        }

                        override fun onVideoStarted() {
                        }

                        override fun onVideoEnded() {
                        }

                        override fun onPause() {
                        }

                        override fun onReplay() {
                        }

                        override fun onResume() {
                        }

                        override fun onLanding() {
                        }
                    })
            } catch (e: Exception) {
            }

            val description = article.description
            articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_title)!!.text = article.title
            articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.text = article.description

            // Glide.with(itemView) ties the icon load to the lifecycle of the view's host.
            Glide.with(holder.itemView).load(article.iconUrl).into(articleView.findViewById<ImageView>(R.id.avt_cp_cbnl_iv_icon)!!)

            // Example: an IMAGE creative makes onlyImage true, which hides the title row, the
            // title and the description. Any other type, or a null creative, shows the title. The
            // description shows only when it is non-empty, so null or "" hides it and "Save more"
            // shows it.
            val onlyImage = article.creative?.type == Creative.Type.IMAGE

            articleView.findViewById<LinearLayout>(R.id.avt_cp_cbnl_ly_title)!!.toVisible(onlyImage.not())
            articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_title)!!.toVisible(onlyImage.not())
            if (onlyImage) {
                articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.toVisible(false)
            } else {
                articleView.findViewById<TextView>(R.id.avt_cp_cbnl_tv_description)!!.toVisible(description?.let { it.isNullOrEmpty().not() }
                    ?: false)
            }

            // Media, title and description are the views handed to the article view as click
            // targets, and the NativeArticle is assigned just before them.
            val clickableViews = ArrayList<View>().apply {
                add(articleView.findViewById(R.id.avt_cp_cbnl_media)!!)
                add(articleView.findViewById(R.id.avt_cp_cbnl_tv_title)!!)
                add(articleView.findViewById(R.id.avt_cp_cbnl_tv_description)!!)
            }
            articleView.nativeArticle = nativeArticle
            articleView.clickableViews = clickableViews
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_row_article_layout, parent, false) as NativeArticleView
        return ArticleViewHolder(itemView)
    }
}
