package androidx.databinding

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The module mappers that the app-level mapper now adds by name answer each of their own tags with the
 * layout of that name (DataBindingUtil.getLayoutId; no screen asks it) and another module's tag with 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleMapperTagsTest {

    @Test
    fun eachTagGivesTheLayoutOfItsNameAndAnotherModulesTagNone() {
        val resources = RuntimeEnvironment.getApplication().resources
        val mappers = mapOf(
            com.ixtafen.sandbox.DataBinderMapperImpl() to listOf("dev_config_screen", "feature_status_item",
                "sandbox_deeplinks_item", "sandbox_dialog", "sandbox_snackbars_screen", "sandbox_themes_screen"),
            com.ixtafen.bonus.DataBinderMapperImpl() to listOf("bonus_benefit_item", "bonus_benefits_list_item",
                "bonus_overview_screen", "list_item_bonus_progress"),
        )
        for ((mapper, names) in mappers) {
            for (name in names) {
                assertEquals(name, resources.getResourceEntryName(mapper.getLayoutId("layout/${name}_0")))
            }
            assertEquals(0, mapper.getLayoutId("layout/login_screen_0"))
        }
        assertEquals(0, com.ixtafen.games.DataBinderMapperImpl().getLayoutId("layout/sandbox_dialog_0"))
    }
}
