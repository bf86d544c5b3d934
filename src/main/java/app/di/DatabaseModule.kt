/*
 * Opens the app database once, when the module is constructed, and exposes its three DAOs plus the
 * database itself as a Cleanable set entry.
 */
package app.di

import android.content.Context
import app.customerfeedback.dao.CustomerFeedbackItemDao
import app.customerfeedback.dao.CustomerFeedbackOptionDao
import app.store.contract.Cleanable
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import data.tellenia.WeldeTorDao
import ro.quarevio.store.core.ProfiDatabase

@Module
open class DatabaseModule(context: Context) {

  private val database: ProfiDatabase = ProfiDatabase.create(context)

  /**
   * Open so a subclass can return a different database, and every provider reads through this
   * method rather than the field.
   */
  protected open fun getDatabase(): ProfiDatabase {
    return database
  }

  @AppScope
  @Provides
  fun getPrimaryDao(): CustomerFeedbackItemDao {
    return getDatabase().customerFeedbackItemDao
  }

  @AppScope
  @Provides
  @IntoSet
  fun getStore(): Cleanable {
    return getDatabase()
  }

  @Provides
  @AppScope
  fun getSecondDao(): CustomerFeedbackOptionDao {
    return getDatabase().customerFeedbackOptionDao
  }

  @Provides
  @AppScope
  fun getSyncDao(): WeldeTorDao {
    return getDatabase().weldeTorDao
  }
}
