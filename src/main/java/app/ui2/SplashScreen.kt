/*
 * Plays an animated splash: a one-shot coroutine flips five remembered flags in sequence, each
 * flag retargets float animations that scale and fade a ring, logo, title and tagline, and the
 * last step calls onFinished. LoadingDots draws three dots pulsed by one shared infinite
 * transition. The top-level colours and font family are shared by both composables.
 */
package app.ui2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evletia.annuairepro242.R
import kotlinx.coroutines.delay

private val navyColor = Color(0xFF0A1628)
/**
 * Used by the halo, the ring gradient and the loading dots.
 */
val accentBlue = Color(0xFF1A6BFF)
val accentAmber = Color(0xFFFFB020)
val whiteColor = Color(0xFFFFFFFF)
val slateColor = Color(0xFF4A6080)
val splashFontFamily: FontFamily = e3.q_2.a

@Composable
fun SplashContent(
    onFinished: () -> Unit
) {
    // Remembered so the flags survive recomposition; each flip to true changes the target values
    // of the animations below it.
    val ringVisible = remember { mutableStateOf(false) }
    val logoVisible = remember { mutableStateOf(false) }
    val titleVisible = remember { mutableStateOf(false) }
    val taglineVisible = remember { mutableStateOf(false) }
    val dotsVisible = remember { mutableStateOf(false) }

    // Reveals the splash elements one after another, then hands over
    LaunchedEffect(Unit) {
        // Cumulative timeline: ring at 0 ms, logo at 150, title at 400, tagline at 650, dots at
        // 850 and onFinished at 2250 ms. If the composable leaves composition before then, the
        // coroutine is cancelled and onFinished is not called.
        ringVisible.value = true
        delay(150)
        logoVisible.value = true
        delay(250)
        titleVisible.value = true
        delay(250)
        taglineVisible.value = true
        delay(200)
        dotsVisible.value = true
        delay(1400)
        onFinished()
    }

    // A damping ratio of 0.5 lets the scale overshoot past 1 before it settles, so the ring
    // bounces as it grows from 0.4.
    val ringScale by animateFloatAsState(
        targetValue = if (ringVisible.value) 1f else 0.4f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "ringScale"
    )
    val ringAlpha by animateFloatAsState(
        targetValue = if (ringVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 400),
        label = "ringAlpha"
    )
    // A higher damping ratio and stiffness than the ring give the logo a quicker pop from 0.6 with
    // less overshoot.
    val logoScale by animateFloatAsState(
        targetValue = if (logoVisible.value) 1f else 0.6f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 400f),
        label = "logoScale"
    )
    val logoAlpha by animateFloatAsState(
        targetValue = if (logoVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 350),
        label = "logoAlpha"
    )
    // The value is used as dp below, so the title block slides up from 24 dp to its resting place.
    val titleOffset by animateFloatAsState(
        targetValue = if (titleVisible.value) 0f else 24f,
        animationSpec = tween(durationMillis = 500, easing = o.x_2.a),
        label = "titleOffset"
    )
    val titleAlpha by animateFloatAsState(
        targetValue = if (titleVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "titleAlpha"
    )
    // Peaks at 0.7, so the tagline stays dimmer than the title even when fully shown.
    val taglineAlpha by animateFloatAsState(
        targetValue = if (taglineVisible.value) 0.7f else 0f,
        animationSpec = tween(durationMillis = 600),
        label = "taglineAlpha"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.radialGradient(
                    listOf(Color(0xFF0D1F3C), Color(0xFF060E1C)),
                    radius = 1200f
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // Soft halo behind the ring
        Box(
            modifier = Modifier
                .size(320.dp)
                .scale(ringScale)
                .alpha(ringAlpha * 0.15f)
                .clip(CircleShape)
                .background(accentBlue)
        )
        Box(
            modifier = Modifier
                .size(180.dp)
                .scale(ringScale)
                .alpha(ringAlpha),
            contentAlignment = Alignment.Center
        ) {
            // The sweep gradient is transparent at both ends, so the colour fades out where the
            // sweep wraps around.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(
                        Brush.sweepGradient(
                            listOf(
                                accentBlue.copy(alpha = 0f),
                                accentBlue.copy(alpha = 0.4f),
                                accentAmber.copy(alpha = 0.6f),
                                accentBlue.copy(alpha = 0.2f),
                                accentBlue.copy(alpha = 0f)
                            )
                        )
                    )
            )
            // This 152 dp disc in the dark background colour covers the centre of the 180 dp
            // gradient, leaving a band (180 − 152) / 2 = 14 dp wide that reads as a ring.
            Box(
                modifier = Modifier
                    .size(152.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF060E1C))
            )
        }
        // The parent Box centres this, so the logo sits inside the ring.
        Column(
            modifier = Modifier
                .scale(logoScale)
                .alpha(logoAlpha),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo_pin),
                contentDescription = "Annuaire Pro 242",
                modifier = Modifier.size(width = 84.dp, height = 108.dp)
            )
        }
        // The offset is applied after padding, so the slide moves the block without changing its
        // 72 dp bottom spacing.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 72.dp)
                .offset(y = titleOffset.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title fading is done through the text colour's alpha rather than an alpha modifier,
            // and the negative letter spacing tightens the glyphs.
            Text(
                text = "Annuaire Pro 242",
                color = whiteColor.copy(alpha = titleAlpha),
                fontSize = 22.sp,
                fontWeight = e3.k_2.f,
                fontFamily = splashFontFamily,
                letterSpacing = (-0.5).sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "Le Congo. En un seul endroit.",
                color = slateColor.copy(alpha = taglineAlpha),
                fontSize = 13.sp,
                fontFamily = splashFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(28.dp))
            // Before dotsVisible flips, the dots stay fully transparent even though their
            // animation is already running.
            LoadingDots(dotsVisible.value)
        }
        // Three-colour stripe along the bottom edge
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(3.dp)
        ) {
            // Equal weights give each colour one third of the width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFF009A44))
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFFCD116))
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFCE1021))
            )
        }
    }
}

@Composable
fun LoadingDots(
    isVisible: Boolean
) {
    // One transition drives all three dot animations, so they share a single clock.
    val anim = rememberInfiniteTransition(label = "dots")
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passed as each tween's delayMillis, these offsets stagger the dots by 150 ms steps so
        // the pulse moves from left to right.
        val delays = listOf(0, 150, 300)
        // The loop variable shadows the imported delay function inside the loop; only the Int is
        // used here.
        for (delay in delays) {
            // When isVisible is false, both ends are 0 and the dot stays invisible; once it is
            // true, each dot swings between 0.25 and 1 over 600 ms and reverses. The label
            // includes the delay so each animation gets its own name.
            val dotAlpha by anim.animateFloat(
                initialValue = if (isVisible) 0.25f else 0f,
                targetValue = if (isVisible) 1f else 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 600,
                        delayMillis = delay
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "dot_$delay"
            )
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .alpha(dotAlpha)
                    .clip(CircleShape)
                    .background(accentBlue)
            )
        }
    }
}
