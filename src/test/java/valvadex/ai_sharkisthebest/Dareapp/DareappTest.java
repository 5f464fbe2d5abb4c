/*
 * Drives both screens under Robolectric through their real views and taps, checking the texts
 * shown, procedure calls through the frame, error handling and navigation. launch starts the
 * manifest's launcher activity, and openRandom reaches Random only through a tap on Normal's
 * Button2. view finds a component by its place in the form's layout, and each test launches its
 * own activities.
 */
package valvadex.ai_sharkisthebest.Dareapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DareappTest
{
  /** Starts the app as Android does, from the manifest's launcher activity. */
  static Normal launch() throws Exception
  {
    // getLaunchIntentForPackage gives null for a package with no launcher, and the next line then
    // fails.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("valvadex.ai_sharkisthebest.Dareapp");
    Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup runs create, start and resume, so $define has built the views; the cast fails unless
    // Normal is the launcher.
    return (Normal)Robolectric.buildActivity(launcher, intent).setup().get();
  }

  /** Opens Random with the intent that a tap on Normal's Button2 starts. */
  static Random openRandom() throws Exception
  {
    Normal normal = launch();
    // Robolectric records the started activity instead of opening it, so the test fetches the
    // intent and builds Random from it.
    view(normal, 2).performClick();
    Intent next = shadowOf(normal).getNextStartedActivity();
    assertEquals(Random.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(Random.class, next).setup().get();
  }

  /** The form's view at this place: Label1, Button1, Button2. */
  static TextView view(Activity form, int index)
  {
    // The content view's first child is the LinearLayout that Form sets, and its children follow
    // the order in which $define creates the components.
    ViewGroup content = form.findViewById(android.R.id.content);
    return (TextView)((ViewGroup)content.getChildAt(0)).getChildAt(index);
  }

  static String text(Activity form, int index)
  {
    return view(form, index).getText().toString();
  }

  @Test
  public void eachScreenOpensWithItsTitleAndViews() throws Exception
  {
    // Each screen is checked for its title and then for Label1, Button1 and Button2 at places 0 to
    // 2.
    Activity[] forms = { launch(), openRandom() };
    String[][] shown = { { "Normal", "Tap Dare for a dare", "Dare", "Random" },
      { "Random", "Tap Dare for a dare", "Dare", "Back" } };
    for (int i = 0; i < forms.length; i++)
    {
      System.out.println(forms[i].getTitle() + ": " + text(forms[i], 0) + " [" + text(forms[i], 1) + "] [" + text(forms[i], 2) + "]");
      assertEquals(shown[i][0], forms[i].getTitle().toString());
      for (int v = 0; v < 3; v++)
        assertEquals(shown[i][v + 1], text(forms[i], v));
    }
  }

  @Test
  public void proceduresAreCheckedAndRunByTheFrame() throws Throwable
  {
    Normal normal = launch();
    Symbol name = Symbol.valueOf("name");
    // Calls go through the handles, so the frame checks argument count and types before the form's
    // method runs.
    assertEquals(Boolean.FALSE, normal.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals(Boolean.FALSE, normal.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals("default", normal.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "default"));
    normal.add$Mnto$Mnform$Mnenvironment.applyN(name, "value");
    assertEquals(Boolean.TRUE, normal.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals("value", normal.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
    assertEquals("value", normal.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "default"));
    try
    {
      // A number where a component name belongs is refused with WrongType, which names the
      // argument's 1-based position.
      normal.dispatchEvent.applyN(normal.Button1, 5, "Click", new Object[0]);
      fail();
    }
    catch (WrongType e)
    {
      assertEquals("Argument #2 (5) to 'dispatchEvent' has the wrong type", e.getMessage());
    }
    // Unbound, and bound to another component.
    assertEquals(Boolean.FALSE, normal.dispatchEvent.applyN(normal.Button1, "Button3", "Click", new Object[0]));
    assertEquals(Boolean.FALSE, normal.dispatchEvent.applyN(normal.Button1, "Button2", "Click", new Object[0]));
  }

  @Test
  public void aFailingHandlerShowsAnAlertWhoseButtonClosesTheScreen() throws Throwable
  {
    Normal normal = launch();
    // Shows the alert directly with a known message before testing the path through a handler.
    normal.process$Mnexception.applyN(new IllegalStateException("shown"));
    assertEquals("shown", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // A String index makes lambda8's Integer cast fail inside Button1$Click; dispatchEvent catches
    // the ClassCastException, returns FALSE and shows its message, which names Integer.
    normal.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(Normal.Lit5, "not a number");
    assertEquals(Boolean.FALSE, normal.dispatchEvent.applyN(normal.Button1, "Button1", "Click", new Object[0]));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(alert).getMessage().toString().contains("Integer"));
    // End calls finish; idling the main looper runs the work the click queued before isFinishing
    // is read.
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(normal.isFinishing());
  }

  @Test
  public void normalButton1ShowsTheDaresInOrderAndWraps() throws Exception
  {
    Normal normal = launch();
    // The list is read from the global map, so the expectations follow whatever lambda6 defines.
    List<?> dares = (List<?>)normal.global$Mnvar$Mnenvironment.get(Normal.Lit4);
    assertEquals(5, dares.size());
    // Six taps over five dares: taps 0 to 4 show dares 0 to 4, and tap 5 wraps to dare 0, hence
    // tap % 5.
    for (int tap = 0; tap < 6; tap++)
    {
      view(normal, 1).performClick();
      assertEquals(dares.get(tap % 5), text(normal, 0));
    }
  }

  @Test
  public void randomButton1ShowsADareOfTheListNeverTheOneShown() throws Exception
  {
    Random random = openRandom();
    List<?> dares = (List<?>)random.global$Mnvar$Mnenvironment.get(Random.Lit4);
    // Starts from the prompt, so the first tap is compared against text that is not one of the
    // dares.
    String shown = text(random, 0);
    // Thirty taps exercise repeated draws; each text must be one of the dares and must differ from
    // the text before it.
    for (int tap = 0; tap < 30; tap++)
    {
      view(random, 1).performClick();
      assertTrue(dares.contains(text(random, 0)));
      assertNotEquals(shown, text(random, 0));
      shown = text(random, 0);
    }
  }

  @Test
  public void randomButton2GoesBack() throws Exception
  {
    Random random = openRandom();
    // Button2's handler calls finish, which isFinishing reports right away.
    view(random, 2).performClick();
    assertTrue(random.isFinishing());
  }
}
