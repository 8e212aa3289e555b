package com.evletia.annuairepro242

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The program's start as Android runs it: the real App, then MainActivity; splash, then home.
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun splashThenHomeWithProfilesFromTheData() {
        val activity = open()
        settle(1000)
        val splash = texts(activity)
        settle(2000)
        // The profiles come over loopback HTTP and from files: real time, a few seconds at most.
        val home = waitFor(activity, "Salon Elegance")
        assertTrue("splash: $splash, home: $home", splash.contains("Annuaire Pro 242") && splash != home)
        // The home of Brazzaville (the default city): its trades and profiles, none of Pointe-Noire's.
        assertTrue("home: $home", "Salon Elegance" in home && "Garage Express" in home && "Garage auto" in home)
        assertTrue("home: $home", home.none { it.contains("Plomberie") || it.contains("Loango") })
        // "À la une" shows the city's sponsored profile.
        settle(1000)
        val shown = texts(activity)
        assertEquals("home: $shown", "Garage Mavoungou", shown[shown.indexOf("Professionnels sponsorisés") + 1])
    }
}
