/*
 * Robolectric tests that drive the app end to end. They build activities and services directly and
 * serve settings and photos from PhotoServer on localhost. Their checks read AdsConfig, AdsPrefs,
 * PhotoConfig and the Koin PhotoRepository. Because results arrive from io threads, the tests wait
 * on conditions with waitUntil rather than rely on call order.
 */
package com.calvotia.iu.livewallpaper

import android.app.*
import android.content.*
import android.graphics.*
import android.os.*
import android.util.Log
import android.view.*
import android.widget.*
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.config.AdsConfig
import app.ads.data.*
import app.ads.prefs.AdsPrefs
import app.core.scheduler.SchedulerProvider
import app.core.wallpaper.data.config.Constants
import app.photo.config.PhotoConfig
import app.photo.model.Photo
import app.photo.repository.PhotoRepository
import app.ui.state.UiState
import com.calvotia.iu.livewallpaper.data.remote.response.AdsJsonResponse
import com.calvotia.iu.livewallpaper.presentation.main.*
import com.calvotia.iu.livewallpaper.service.*
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import server.PhotoServer
import timber.log.Timber
import java.io.FileOutputStream
import java.lang.reflect.Proxy
import java.time.Duration

// Each test's new WallpaperApp starts Koin and plants a logger again.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = getApplication()
    /**
     * Looked up from Koin on each access, so it always reaches the current test's repository.
     */
    val store get() = GlobalContext.get().get<PhotoRepository>()

    @After
    fun stopApp() {
        stopKoin()
        Timber.uprootAll()
    }

    /**
     * Runs up to 200 rounds. Each round runs main-looper tasks due within 20 ms, checks the
     * condition, then sleeps 20 ms of real time so io threads can progress; that gives about 4 s
     * before it fails.
     */
    fun waitUntil(condition: () -> Boolean) {
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun started(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    /**
     * The shadow hands out each started intent once, so a second call gives the next intent, and
     * running out fails inside started().
     */
    fun next(activity: Activity) = started(shadowOf(activity).nextStartedActivity)

    /**
     * Runs the block while a PhotoServer on the fixed port 8089 accepts the given key, and stops
     * the server even if the block throws. Because the port is fixed, served calls must not
     * overlap.
     */
    fun <T> served(key: String = Constants.API_KEY, block: () -> T) = PhotoServer(key).start().let { try { block() } finally { it.stop() } }
}

class SettingsLoadTest : AppTest() {
    /**
     * setup() runs the splash through onResume, which starts the settings load. The helper then
     * waits for the splash to finish and checks that HomeActivity was started.
     */
    private fun splashUntilHome() = buildActivity(SplashActivity::class.java).setup().get().also {
        waitUntil { it.isFinishing }
        assertEquals(HomeActivity::class.java, next(it))
    }

    @Test
    fun servedSettingsLandThenHomeOpens() {
        served { splashUntilHome() }
        // pubId lands in both AdsConfig and AdsPrefs, the interval of 5 in AdsPrefs, and the
        // username and the initial count of 30 in PhotoConfig.
        assertEquals(listOf("pub-1234", "pub-1234", 5, "calvotia", 30),
            listOf(AdsConfig.pubId, AdsPrefs.pubId, AdsPrefs.interstitialInterval, PhotoConfig.username, PhotoConfig.initialPhotoCount))
    }

    /**
     * With no server the request fails, yet home still opens, and AdsPrefs.pubId is rewritten from
     * AdsConfig's unchanged value, replacing "stale".
     */
    @Test
    fun failedSettingsRewritePrefsFromUnchangedConfigAndHomeOpens() {
        val pubId = AdsConfig.pubId
        AdsPrefs.pubId = "stale"
        assertTrue(splashUntilHome().viewModel.adsState.value is UiState.Error)
        assertEquals(listOf(pubId, pubId), listOf(AdsConfig.pubId, AdsPrefs.pubId))
    }

    @Test
    fun onlyZeroInitialPhotoCountKeepsTheCurrentOne() {
        // Calls the response consumer directly on the view model of a splash that was never
        // created. The -3 is stored, and the later 0 leaves it, so only zero means "keep the
        // current count".
        val consumer = AdsResponseConsumer(buildActivity(SplashActivity::class.java).get().viewModel)
        consumer.accept(AdsJsonResponse(initJumlahPhoto = -3))
        consumer.accept(AdsJsonResponse(initJumlahPhoto = 0))
        assertEquals(-3, PhotoConfig.initialPhotoCount)
    }
}

class PushAndUpdateTest : AppTest() {
    /**
     * Splits each "key=value" at its first '=' and delivers the message to a freshly created
     * service. It returns the data map and the single notification; single() fails if there are
     * zero or several.
     */
    private fun push(vararg data: String): Pair<Map<String, String>, Notification> {
        val message = RemoteMessage(Bundle().apply { data.forEach { putString(it.substringBefore('='), it.substringAfter('=')) } })
        buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        return message.data to shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private fun update() = buildService(UpdateDataService::class.java).create().startCommand(0, 1)

    /**
     * Timber.e(t) logs the stack trace as the message, so a prefix of the exception's class name
     * selects one kind of failure.
     */
    private fun errors(name: String) = ShadowLog.getLogs().count { it.type == Log.ERROR && it.msg.startsWith(name) }

    @Test
    fun updatePushPostsNotificationOpeningSplashAndStartsUpdate() {
        // Only update and body are expected in the data map; from, google.*, gcm.*, message_type
        // and collapse_key must be left out.
        val (data, notification) = push("update=yes", "body=b", "from=x", "google.x=1", "gcm.x=2", "message_type=m", "collapse_key=c")
        assertEquals(mapOf("update" to "yes", "body" to "b"), data)
        assertEquals("app_notification_channel_id", notification.channelId)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(UpdateDataService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun otherPushOpensMoreAppAndStartsNoUpdate() {
        val intent = shadowOf(push("update=no", "title=t", "moreapp=https://example.com/").second.contentIntent).savedIntent
        assertEquals(listOf(Intent.ACTION_VIEW, "https://example.com/"), listOf(intent.action, intent.dataString))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun updateStoresTheLastPageOfEveryCategory() {
        served {
            assertNotNull(shadowOf(update().get()).lastForegroundNotification)
            waitUntil { store.photos().blockingGet().size == 27 }
        }
        val urls = store.photos().blockingGet().map { it.url.substringAfter("8089/img/") }
        // Nature's expected photos, 41 to 45, are its third page at 20 per page, while city (20)
        // and animal (2) each fit on page 1: 5 + 20 + 2 = 27.
        assertEquals((41..45).map { "nature/$it.png" } + (1..20).map { "city/$it.png" } + (1..2).map { "animal/$it.png" }, urls)
    }

    @Test
    fun wrongKeyOrNoServerLeavesTheStoreAndLogsErrors() {
        store.save(listOf(Photo("kept")))
        // A wrong key gets a 403 from the server, and with no server the connection is refused.
        // After three logged errors of each kind, the photo saved earlier must still be the only
        // one.
        served("wrong") { update(); waitUntil { errors("retrofit2") == 3 } }
        update()
        waitUntil { errors("java.net.Connect") == 3 }
        assertEquals(listOf(Photo("kept")), store.photos().blockingGet())
    }
}

class PhotoListTest : AppTest() {
    private fun list(activity: Class<out PhotoListActivity>) = buildActivity(activity).setup().get().findViewById<ListView>(R.id.list)

    @Test
    fun homeListsPhotosWithPlaceholdersAndAClickedOneIsAFavouriteUntilCleared() {
        // Nothing listens on port 1, so every image load fails and the placeholders remain. The
        // gif placeholder is expected even with a query after .gif.
        val png = Photo("http://localhost:1/b.png")
        store.save(listOf(Photo("http://localhost:1/a.gif?w=1"), png))
        val home = list(HomeActivity::class.java)
        waitUntil { home.adapter != null }
        val rows = (0..1).map { home.adapter.getView(it, null, home) as ImageView }
        assertEquals(listOf(R.drawable.placeholder_gif, R.drawable.placeholder_image), rows.map { shadowOf(it.drawable).createdFromResId })
        // Clicking the second row makes it a favorite, so the favorites list must then show that
        // one row.
        rows[1].performClick()
        val favorites = list(FavoriteActivity::class.java)
        waitUntil { favorites.adapter?.count == 1 }
        assertEquals(listOf(png), store.favorites().blockingGet())
        Timber.uprootAll() // FavoriteClearAction completes without a logger too.
        (favorites.parent as View).findViewById<View>(R.id.clear).performClick()
        waitUntil { favorites.adapter?.count == 0 }
    }

    @Test
    fun failingStoreTurnsStateIntoErrorOnPhotoAndClearPaths() {
        // Every call on these preferences throws, so photos() fails on its read and
        // clearFavorites() fails on its write.
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, _, _ -> error("down") }
        val viewModel = ListViewModel(PhotoRepository(failing as SharedPreferences), SchedulerProvider())
        viewModel.loadPhotos()
        waitUntil { viewModel.state.value is UiState.Error }
        // Reset to null so that the second wait can only pass on a new Error from the clear path.
        viewModel.state.value = null
        viewModel.clearFavorites {}
        waitUntil { viewModel.state.value is UiState.Error }
    }
}

class HomeMenuTest : AppTest() {
    private val home by lazy { buildActivity(HomeActivity::class.java).setup().get() }

    private fun click(id: Int) = home.findViewById<View>(id).performClick().let { shadowOf(home).nextStartedActivity }

    @Test
    fun menuOpensTheDrawer() {
        click(R.id.menu)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Robolectric draws no frames: step the slide.
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.START) }
    }

    @Test
    fun disclaimerShowsTheDialog() {
        click(R.id.disclaimer)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(true, home.getString(R.string.disclaimer)), listOf(dialog.isShowing, dialog.findViewById<TextView>(R.id.disclaimer).text))
    }

    @Test
    fun favouritesOpensFavoriteActivity() = assertEquals(FavoriteActivity::class.java.name, click(R.id.favorite)!!.component!!.className)

    @Test
    fun shareOpensAChooserForTheStoreLink() {
        // The click starts a chooser whose EXTRA_INTENT carries the SEND intent.
        val send = click(R.id.share)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = home.getString(R.string.share_message) + " http://play.google.com/store/apps/details?id=" + home.packageName
        assertEquals(listOf(Intent.ACTION_SEND, text), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun moreAppsViewsTheLink() = assertEquals(home.getString(R.string.more_app_link), click(R.id.more_apps)!!.dataString)
}

// The start (README), not a test.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    private fun print(view: View) {
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        println("$id ${view.javaClass.simpleName} ${(view as? TextView)?.text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }

    @Test
    fun start() {
        // Starts the app the way a launcher tap would, then prints the home view tree and saves it
        // as a PNG.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = buildActivity(started(launch), launch).setup().get()
        val root = served { waitUntil { splash.isFinishing }; buildActivity(next(splash)).setup().get() }.window.decorView
        print(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The PNG format ignores the quality of 100, and the target folder must already exist
        // under the working directory.
        FileOutputStream("target/home.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
