package app.resources2

/**
 * An animation a BlobView can play (BlobView.playAnimation): a scale animation or a Lottie file.
 */
interface BlobAnimation
