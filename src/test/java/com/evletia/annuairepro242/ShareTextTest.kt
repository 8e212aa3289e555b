package com.evletia.annuairepro242

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.poster.ShareTextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job 22 (share a profile): the text that goes with a shared profile, and the logo that the
// share card draws, loaded from the app's own resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTextTest {

    @Test
    fun sharedProfileTextEndsWithItsPublicLink() {
        val text = ShareTextUtils.buildShareText(" Garage Mavoungou ", "Mécanicien", " ", "Brazzaville", "p42")
        assertEquals(
            "Garage Mavoungou\nMécanicien · Brazzaville\n\nSur Annuaire Pro 242 : https://share.example/f/p42",
            text
        )
        assertEquals("cafe-the", ShareTextUtils.slugify("Café & Thé!"))
        assertEquals("fiche", ShareTextUtils.slugify("!!"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertNotNull(context.getDrawable(R.drawable.ic_logo_pin))
    }
}
