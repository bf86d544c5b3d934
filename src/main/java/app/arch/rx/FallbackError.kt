package app.arch.rx

/**
 * DisplayableError that satisfies the contract -> So it can be used as a fallback
 */
interface FallbackError : DisplayableError
