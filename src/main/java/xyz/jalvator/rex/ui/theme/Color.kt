package xyz.jalvator.rex.ui.theme

import androidx.compose.ui.graphics.Color

/** Content colour of player controls drawn straight over the video, with no background. */
val controlColor = Color.White
