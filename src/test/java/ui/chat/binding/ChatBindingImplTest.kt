/*
 * Inflates the chat layout's data binding on a real activity and binds ChatViewModels that share a
 * fresh room in FirebaseDatabase. The first test types text, checks it reaches the view model and
 * enables send, then clicks send. It then checks the reader's items, the cleared input and the
 * disabled button. The second test checks the progress bar hides once another member posts.
 */
package ui.chat.binding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.database.FirebaseDatabase
import com.syrorel.shakeit.R
import com.taltevia.chat.ChatViewModel
import com.taltevia.chat.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat screen's binding: typed text enables send, and sending posts it to the room and empties the input. */
@RunWith(RobolectricTestRunner::class)
class ChatBindingImplTest {

    @Test
    fun typedTextIsSentToTheRoomAndTheInputEmpties() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
        val binding = DataBindingUtil.inflate<ChatBinding>(inflater, R.layout.activity_chat, null, false)
        // A nano-time suffix gives each run its own room, so messages from earlier runs are not
        // read.
        val room = "chat/2026/11/en-" + System.nanoTime()
        val database = FirebaseDatabase.getInstance()
        val sender = ChatViewModel(database, room, Profile("u1", "Mina", null))
        val reader = ChatViewModel(database, room, Profile("u2", "Joon", null))
        // Observing reader.items from the start keeps it receiving the room's messages until the
        // send is checked.
        reader.items.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // A lifecycle owner lets the binding follow LiveData values; executePendingBindings
        // applies them now instead of on the next frame.
        binding.lifecycleOwner = activity
        binding.setViewModel(sender)
        binding.executePendingBindings()
        assertFalse(binding.sendButton.isEnabled)

        binding.messageInput.setText("good morning")
        binding.executePendingBindings()
        // The input is bound two ways to itemsSubject, so typed text lands there.
        assertEquals("good morning", sender.itemsSubject.value)
        assertTrue(binding.sendButton.isEnabled)

        binding.sendButton.performClick()
        // Idling lets the database callbacks posted to the main looper reach the reader before its
        // items are read.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(listOf("good morning"), reader.items.value!!.map { it.text })
        assertEquals("", binding.messageInput.text.toString())
        assertFalse(binding.sendButton.isEnabled)
    }

    @Test
    fun theSpinnerGoesOnceTheRoomsFirstMessageArrives() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
        val binding = DataBindingUtil.inflate<ChatBinding>(inflater, R.layout.activity_chat, null, false) as ChatBindingImpl
        val room = "chat/2026/11/en-" + System.nanoTime()
        val database = FirebaseDatabase.getInstance()
        val other = ChatViewModel(database, room, Profile("u2", "Joon", null))
        binding.lifecycleOwner = activity
        binding.setViewModel(ChatViewModel(database, room, Profile("u1", "Mina", null)))
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        // Here the message goes out through the other member's messageSubject instead of a send
        // click.
        other.messageSubject.onNext("good morning")
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
