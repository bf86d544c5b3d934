/*
 * Maps a DisplayableError to an Overlay; errors with equal title, body and button text compare
 * equal.
 */
package app.di2

import app.arch.rx.DisplayableError

fun DisplayableError.toOverlay (): Overlay = Overlay(
    id    = (title.hashCode() * 31 + body.hashCode()) * 31 + buttonText.hashCode(),
    label = title )
