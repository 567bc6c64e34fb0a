/*
 * Builds and posts the app's push notifications: plain text ones that open the earn or main
 * screen, big-picture ones whose image is fetched first, and custom-layout offer notifications
 * whose tap goes through TrackingPushService. Public methods build an Intent through a launcher
 * and hand it to a private sender. That sender logs a "received" analytics event, wraps the Intent
 * in a PendingIntent and posts through the shared NotificationManager. Image downloads run as
 * RxJava Singles on the io scheduler and post on the main thread, so those methods return before
 * anything is shown. Each notification id doubles as its PendingIntent request code.
 */
package me.almelix.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import timber.log.Timber

import com.weldavik.option.toOption
import com.bumptech.glide.Glide
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam

import io.reactivex.Single

import me.almelix.R
import me.almelix.binding.adapter.formatCoins
import me.almelix.earn.EarnActivity
import me.almelix.earn.EarnParams
import me.almelix.injection.ApplicationState
import me.almelix.main.MainActivity
import me.almelix.services.offers.DirectOffer
import me.almelix.services.offers.OfferStatsService

/**
 * The NotificationManager is fetched once from the Application, so every method posts through it
 * whatever Context it is given.
 */
class NotificationSender(application: Application,
                         private val analyticsManager: AnalyticsManager,
                         private val applicationState: ApplicationState,
                         private val offerStatsService: OfferStatsService) {
    private val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Uses id 0, the same id as mission notifications, so a newer notification of either kind
     * replaces the older one in the shade.
     */
    fun sendCoinsNotification(context: Context,
                              coins: Long,
                              bonus: Long,
                              title: String,
                              content: String,
                              eventAction: String) {
        Timber.d("send coin_right push")
        val intent = with(EarnActivity.launcher) {
            val earnParams = EarnParams(coins, bonus, true)
            IntentCustomizer<EarnParams>(context, contextClass).setParam(earnParams).also { customizer(it, context) }
        }

        sendTextNotification(context, intent, 0, title, content, eventAction)
    }

    fun sendMissionNotification(context: Context,
                                title: String,
                                content: String,
                                imageUrl: String?,
                                eventAction: String) {
        // The boolean PUSH extra is added on top of the launcher params.
        // downloadAndSendImageNotification falls back to text when imageUrl is null or the
        // download fails, so a missing image never drops the notification.
        val intent = mainActivityIntent(context, "mission", 1).putExtra("PUSH", true)
        downloadAndSendImageNotification(context, imageUrl, 0, intent, title, content, eventAction)
    }

    /**
     * Targets a MainActivity destination string and tab index, adding FLAG_ACTIVITY_NEW_TASK
     * before the launcher's customizer runs on the Intent.
     */
    private fun mainActivityIntent(context: Context, destination: String, tab: Int) =
            with(MainActivity.launcher) {
                val params = MainActivity.Params(destination, tab)
                IntentCustomizer<MainActivity.Params>(context, contextClass).setParam(params)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .also { customizer(it, context) }
            }

    /**
     * Id 1 keeps this notification apart from the id 0 used by coin and mission notifications;
     * "video_available" serves as both destination and event action.
     */
    fun sendVideosAvailable(context: Context) {
        sendTextNotification(context,
                mainActivityIntent(context, "video_available", 0),
                1,
                context.getString(R.string.video_available_title),
                context.getString(R.string.video_available_content),
                "video_available")
    }

    /**
     * FLAG_UPDATE_CURRENT means an existing PendingIntent with the same request code and an equal
     * Intent gets this Intent's extras, so a repeated notification opens with the newest params.
     */
    private fun sendTextNotification(context: Context,
                                     intent: Intent,
                                     id: Int,
                                     title: String,
                                     content: String,
                                     eventAction: String?) {
        sendReceivedEvent(eventAction)

        val pendingIntent = PendingIntent.getActivity(context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSound(sound)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_ic_notification_2)
                .build()

        notificationManager.notify(id, notification)
    }

    /**
     * Records the impression before the icon is fetched. The tap starts TrackingPushService rather
     * than an activity, so the click is logged before the offer's own Intent runs. requestCode is
     * also the notification id, so offers with distinct codes show side by side, while a reused
     * code replaces the earlier offer.
     */
    fun sendOfferNotification(context: Context, requestCode: Int, offer: DirectOffer) {
        offerStatsService.trackImpression(offer.service, offer.id, offer.currencyCount)

        // A null thumbGlide makes downloadIcon return an error Single, which onErrorReturn also
        // turns into None, so the subscriber runs in every case.
        downloadIcon(context, offer.thumbGlide)
                .map { it.toOption() }
                // a failed download still shows the offer, only without an icon
                .onErrorReturn { com.weldavik.option.None }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { icOptional ->
                    sendReceivedEvent("offer")

                    val intent = with(TrackingPushService.launcher) {
                        val params = TrackingPushParams("offer", offer)

                        IntentCustomizer<TrackingPushParams>(context, contextClass).setParam(params).also { customizer(it, context) }
                    }
                    // getService rather than getActivity, so the tap reaches TrackingPushService
                    // first.
                    val pendingIntent = PendingIntent.getService(context,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT)

                    val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val icon = icOptional.orNull()
                    // From N on, the icon is drawn inside the custom layouts; below N the layouts
                    // run in legacy mode with the icon area hidden, and the bitmap is set as the
                    // large icon instead.
                    val isNougat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

                    val smallContent = createRemoteViews(context, R.layout.notification_content, offer, false, icon, !isNougat)
                    val bigContent = createRemoteViews(context, R.layout.notification_big_content, offer, true, icon, !isNougat)

                    val notification = NotificationCompat.Builder(context).apply {
                        setContentTitle(offer.title)
                        setContentText(offer.description)
                        setContentIntent(pendingIntent)
                        setSound(sound)
                        setAutoCancel(true)
                        setSmallIcon(R.drawable.ic_stat_ic_notification_2)
                        setCustomContentView(smallContent)
                        setCustomBigContentView(bigContent)
                        setCustomHeadsUpContentView(smallContent)
                        setStyle(NotificationCompat.DecoratedCustomViewStyle())

                        if (!isNougat) {
                            // icon is null here when the download failed, leaving the pre-N
                            // notification without a large icon.
                            setLargeIcon(icon)
                        }
                    }.build()

                    notificationManager.notify(requestCode, notification)

                }
    }

    /**
     * Fills one offer layout: isBig picks the call-to-action, and isLegacy hides the icon area.
     * Example: a small pre-N view gets title, HTML content and coins, then hides icon_layout and
     * coins. A big N+ view shows the bitmap or the offer's placeholder, keeps coins, and shows
     * "install" with cta_icon for an APP offer, or "answer" without it otherwise.
     */
    private fun createRemoteViews(context: Context,
                                  layout: Int,
                                  offer: DirectOffer,
                                  isBig: Boolean,
                                  icon: Bitmap?,
                                  isLegacy: Boolean) =
            RemoteViews(context.packageName, layout).apply {
                setTextViewText(R.id.title, offer.title)
                // The description is rendered as HTML here but passed raw to setContentText.
                @Suppress("DEPRECATION")
                setTextViewText(R.id.content, Html.fromHtml(offer.description))
                setTextViewText(R.id.coins, formatCoins(offer.currencyCount, '+'))

                if (!isLegacy) {
                    if (icon != null) {
                        setImageViewBitmap(R.id.icon, icon)
                    } else {
                        setImageViewResource(R.id.icon, offer.placeholder)
                    }
                }
                setViewVisibility(R.id.icon_layout, if (isLegacy) View.GONE else View.VISIBLE)

                if (isBig) {
                    if (offer.type == DirectOffer.Type.APP) {
                        setTextViewText(R.id.cta, context.getString(R.string.install))
                        setViewVisibility(R.id.cta_icon, View.VISIBLE)
                    } else {
                        setTextViewText(R.id.cta, context.getString(R.string.answer))
                        setViewVisibility(R.id.cta_icon, View.GONE)
                    }
                } else if (isLegacy) {
                    setViewVisibility(R.id.coins, View.GONE)
                }
            }

    /**
     * On failure the text notification reuses the same id and Intent. Only one of the two senders
     * runs, so exactly one received event is logged.
     */
    private fun downloadAndSendImageNotification(context: Context,
                                                 imageUrl: String?,
                                                 requestCode: Int,
                                                 intent: Intent,
                                                 title: String,
                                                 content: String,
                                                 eventAction: String?) {
        downloadIcon(context, imageUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { icon ->
                            sendImageNotification(context, requestCode, intent, title, content, icon, eventAction)
                        },
                        { error ->
                            sendTextNotification(context, intent, requestCode, title, content, eventAction)
                        }
                )
    }

    /**
     * Glide treats Int.MIN_VALUE as original size, and get() blocks, so callers must subscribe off
     * the main thread; both callers use the io scheduler.
     */
    private fun downloadIcon(context: Context, imageUrl: String?): Single<Bitmap> = if (imageUrl != null) {
        Single.fromCallable {
            Glide.with(context).load(imageUrl).asBitmap()
                    .into(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
        }
    } else {
        Single.error(RuntimeException("No image available"))
    }

    /**
     * The summary and expanded title repeat content and title, so they stay visible when the
     * picture is expanded.
     */
    @Suppress("DEPRECATION")
    private fun sendImageNotification(context: Context,
                                      id: Int,
                                      intent: Intent,
                                      title: String,
                                      content: String,
                                      icon: Bitmap,
                                      eventAction: String?) {
        sendReceivedEvent(eventAction)
        val pendingIntent = PendingIntent.getActivity(context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSound(sound)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_ic_notification_2)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setStyle(Notification.BigPictureStyle().bigPicture(icon).setSummaryText(content).setBigContentTitle(title))
                .build()

        notificationManager.notify(id, notification)
    }

    /**
     * Null or empty actions send nothing. The last argument is 1 when ApplicationState reports the
     * app running and 0 otherwise.
     */
    private fun sendReceivedEvent(eventAction: String?) {
        if (eventAction != null && !eventAction.isEmpty()) {
            analyticsManager.sendEvent("PUSH", eventAction, "received", if (applicationState.isRunning) 1 else 0)
        }
    }

}
