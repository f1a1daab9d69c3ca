/*
 * Base for the interactor tests. Each test instance starts a StubServer and builds DataModule's
 * database and Retrofit against it. AuthInteractorImpl is wired with a SessionStore, so signing in
 * puts a token into every later request. Field order matters: the server starts before the
 * Retrofit reads its port. The After method stops the server and closes the database. signIn
 * requests an SMS code, then authenticates with it, and items turns a paging flow into a plain
 * list.
 */
package ua.com.wl.dlp.domain

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.core.common.features.data.api.errors.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import java.util.concurrent.atomic.AtomicReference

/**
 * The interactors as DataModule builds them, against the stand-in server and the real database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class InteractorsTest {
    protected val server: StubServer = StubServer.start(0)
    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val errors = ErrorMapper()
    protected val session = SessionStore(app)
    protected val keys = PagingKeysDataStore(app)
    protected val db = DataModule.database(app)
    protected val retrofit = DataModule.retrofit(
        run { System.setProperty("api.base.url", "http://127.0.0.1:${server.port()}/"); Configurator() },
        session
    )
    protected val auth = AuthInteractorImpl(errors, DataModule.authApi(retrofit), session, db)

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /**
     * The SMS code has to be sent before authenticate, so that server.codeFor has a code for the
     * phone.
     */
    protected suspend fun signIn(phone: String = "+10000001111") {
        auth.sendSmsCode(phone, false).value()
        auth.authenticate(SignInRequest.build { login { phone }; authCode { server.codeFor(phone) } }, "1").value()
    }

    /**
     * Loads the pages as a list would and gives the items once they stay the same while nothing
     * loads (or for 5 s: a load state can reach the listener late). It waits with Thread.sleep and
     * runs the main looper by hand: under Robolectric the coroutines' clock stands still and the
     * test holds the main thread.
     */
    protected suspend fun <T : Any> Flow<PagingData<T>>.items(): List<T> = coroutineScope {
        // Default is passed as the main dispatcher as well, so diffing doesn't wait on the main
        // thread, which the test holds.
        val differ = AsyncPagingDataDiffer(Same<T>(), NoUpdates, Dispatchers.Default, Dispatchers.Default)
        // Atomic because the listener and this loop may run on different threads.
        val states = AtomicReference<CombinedLoadStates>()
        differ.addLoadStateListener { states.set(it) }
        // collectLatest cancels the submitData for an older PagingData as soon as a newer one
        // arrives.
        val job = launch(Dispatchers.Default) { collectLatest { differ.submitData(it) } }
        var items: List<T>? = null
        var stable = 0
        // At most 80 rounds of 250 ms, so about 20 s in all.
        for (attempt in 1..80) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idle()
            // A null state, before the first event, counts as loading.
            val loading = states.get()?.run { listOfNotNull(refresh, append, mediator?.refresh, mediator?.append) }
                ?.any { it is LoadState.Loading } ?: true
            val snapshot = differ.snapshot().items
            // Reading the last item tells the differ that the list was scrolled to its end, which
            // is what makes it fetch the next page.
            if (snapshot.isNotEmpty()) differ.getItem(snapshot.size - 1)
            stable = if (snapshot == items) stable + 1 else 0
            // Two rounds with the same non-empty list and nothing loading end the loop, because
            // stable reaches 1. While loading, or while the list is empty, 20 unchanged rounds are
            // needed: 20 × 250 ms = 5 s.
            if (stable >= (if (loading || snapshot.isEmpty()) 20 else 1)) break
            items = snapshot
        }
        // The collector has to be cancelled, otherwise coroutineScope would wait for it forever.
        job.cancel()
        items!!
    }

    /**
     * Items are compared by equals, both for identity and for content.
     */
    private class Same<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    /**
     * List changes are ignored because only snapshot() is read.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}
