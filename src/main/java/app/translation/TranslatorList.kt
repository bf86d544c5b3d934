package app.translation

import translator.Translator

/**
 * Holds the available translators.
 */
class TranslatorList(val translators: List<Translator>)
