/*
 * Lets the user edit a display name kept in the "config" shared preferences under
 * "key_chat_profile_name", and shows a random profile image. onCreate wires the done button, the
 * text watcher and the global/local toggle, then fills the field from the saved preference. It
 * then selects global by default, picks a random drawable, shows it through an android.resource
 * URI and records that URI on the lazily built profile. Last, it initializes the injected data
 * source. Only the name preference is written to storage here.
 */
package com.syrorel.shakeit.frontend.profile.profileedit

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.shake.common.data.preference.Preferences
import app.shake.common.data.source.ShopDataSource
import com.taltevia.chat.model.Profile
import com.syrorel.shakeit.R
import com.syrorel.shakeit.frontend.BaseActivity
import kotlinx.android.synthetic.main.activity_profile_edit.*
import org.koin.android.ext.android.inject
import java.util.Random

class ProfileEditActivity : BaseActivity() {

    /**
     * Created on first access; the name and image URL set on it live only in this activity
     * instance.
     */
    private val profile: Profile by lazy {
        Profile()
    }

    // region StoreManager Members
    private val chatManager: ShopDataSource by inject()
    /**
     * Candidate images for the random pick: nextInt(size) returns 0..10 for these 11 entries.
     */
    private val profileImageIds = intArrayOf(
        R.drawable.btn_friends_nor, R.drawable.btn_friends_2_nor, R.drawable.btn_friends_3_nor,
        R.drawable.btn_friends_4_nor, R.drawable.btn_friends_5_nor, R.drawable.btn_friends_6_nor,
        R.drawable.btn_friends_7_nor, R.drawable.btn_friends_8_nor, R.drawable.btn_friends_9_nor,
        R.drawable.btn_friends_10_nor, R.drawable.btn_friends_11_nor
    )
    // endregion

    // region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_edit)

        // Done Button with OnClickListener
        doneBtn.setOnClickListener { v ->
            // Create user name with edit text
            profile.setName(editText.text.toString())
            // The untrimmed text is saved, so leading or trailing spaces are kept even though the
            // watcher checks the trimmed value; apply() writes asynchronously.
            Preferences.context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("key_chat_profile_name", editText.text.toString()).apply()

            finish()
        }
        // Starts disabled; the watcher is added before setText below, so a prefilled saved name
        // triggers afterTextChanged and enables the button.
        doneBtn.isEnabled = false

        // EditText with text watcher
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only input such as "   " trims to empty and keeps the button
                // disabled.
                val isEnabled = !TextUtils.isEmpty(s.trim())
                // Toggle done button enable status
                doneBtn.isEnabled = isEnabled
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // EditText With profile name
        editText.setText(
            Preferences.context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(
                "key_chat_profile_name",
                null
            )
        )

        // Set cursor position with profile name
        if (!TextUtils.isEmpty(editText.text)) editText.setSelection(editText.text.length)

        // Select global mode
        globalBtn.setOnClickListener {
            // The two buttons behave as a mutually exclusive pair; only their selected state
            // changes and nothing is saved.
            globalBtn.isSelected = true
            localBtn.isSelected = false
        }

        // Select local mode
        localBtn.setOnClickListener {
            globalBtn.isSelected = false
            localBtn.isSelected = true
        }
        // Click Global image btn with default
        globalBtn.performClick()
        val rand = Random()
        // For example, nextInt returning 3 picks btn_friends_4_nor.
        val resId = profileImageIds[rand.nextInt(profileImageIds.size)]
        val imageUri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + resources.getResourcePackageName(resId) + '/'
                    + resources.getResourceTypeName(resId) + '/'
                    + resources.getResourceEntryName(resId)
        )
        // Set Profile ImageView
        profileImageView.setImageURI(imageUri)
        // A new random image is chosen every time onCreate runs, including after the activity is
        // recreated.
        profile.setProfileImageUrl(imageUri.toString())

        // Initialize
        chatManager.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    // endregion
}
