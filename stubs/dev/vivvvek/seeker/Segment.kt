/*
 * Stand-in for `dev.vivvvek.seeker.Segment` of the seek-bar library dev.vivvvek.seeker, which no
 * registry serves; written from the app's callers, which use only this class: one named part of
 * the seek bar (a chapter) starting at [start] seconds.
 */
package dev.vivvvek.seeker

data class Segment(val name: String, val start: Float)
