/*
 * Two or more ChatViewModel instances share one Firebase Realtime Database room. One instance
 * sends through its message subject, and the test reads what another instance's items LiveData
 * holds. Each test builds a room name with a nanoTime suffix, so messages from earlier runs never
 * show up. Database callbacks and LiveData updates arrive on the main looper, so the tests idle it
 * after joining and after sending.
 */
package com.taltevia.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.taltevia.chat.model.Message;
import com.taltevia.chat.model.Profile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alarm-talk chat room: what one user sends reaches everyone in the room, in order. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {

    /**
     * Runs every task queued on Robolectric's main looper, where the database listeners and the
     * LiveData updates are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentMessageReachesTheRoomStampedWithTheSender() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String room = "chat/2026/11/en-" + System.nanoTime();
        ChatViewModel sender = new ChatViewModel(database, room, new Profile("u1", "Mina", null));
        ChatViewModel reader = new ChatViewModel(database, room, new Profile("u2", "Joon", null));
        // An empty forever-observer makes the LiveData active; items are only read back after
        // this.
        reader.getItems().observeForever(items -> { });
        idle();

        sender.getMessageSubject().onNext("good morning");
        sender.getMessageSubject().onNext("up already?");
        idle();

        List<Message> items = reader.getItems().getValue();
        // Two sends produce exactly two items, in the order they were sent, each carrying the
        // sender's id and name.
        assertEquals(2, items.size());
        assertEquals("good morning", items.get(0).getText());
        assertEquals("u1", items.get(0).getSenderId());
        assertEquals("Mina", items.get(1).getName());
    }

    @Test
    public void joiningLateShowsOnlyTheLastTwentyMessages() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String room = "chat/2026/11/ko-" + System.nanoTime();
        ChatViewModel sender = new ChatViewModel(database, room, new Profile("u1", "Mina", null));
        sender.getMessageSubject();
        for (int i = 1; i <= 25; i++) {
            sender.getMessageSubject().onNext("message " + i);
            // Each send is settled before the next one, so the 25 messages are stored in order.
            idle();
        }

        ChatViewModel latecomer = new ChatViewModel(database, room, new Profile("u3", "Ara", null));
        latecomer.getItems().observeForever(items -> { });
        idle();

        List<Message> items = latecomer.getItems().getValue();
        // Of 25 messages the late joiner sees the newest 20, which are numbers 25 - 20 + 1 = 6
        // through 25.
        assertEquals(20, items.size());
        assertEquals("message 6", items.get(0).getText());
        assertEquals("message 25", items.get(19).getText());
    }
}
