// Stands in for Google Play services' open-source licenses screen (play-services-oss-licenses,
// served only from Google's repository, not Maven Central): an activity that the settings screen
// starts; it shows the licenses notice as plain text.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows a fixed title, not the library's list of licenses.
        setContentView(TextView(this).apply { text = "Open source licenses" })
    }
}
