package smoke
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmokeTest {
  @Test fun strings() {
    val c = RuntimeEnvironment.getApplication()
    assertEquals("Noticias", c.getString(com.nbcuni.telemundostation.tlmd48.R.string.app_name))
  }
}
