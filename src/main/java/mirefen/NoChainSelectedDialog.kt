/*
 * Error shown when saving would leave no available chain selected, built from fixed title and
 * message texts.
 */
package mirefen

import app.arch.rx.DefaultResourceError
import injection.storefinder.WeldeTorMessages

class NoChainSelectedDialog : DefaultResourceError(WeldeTorMessages.noChainSelectedTitle, WeldeTorMessages.noChainSelectedMessage)
