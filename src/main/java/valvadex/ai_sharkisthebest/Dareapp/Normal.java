/*
 * Builds the launcher screen in $define by recording its title, three components, two globals and
 * two Click handlers into queues, then replaying those queues in a fixed order to create the views
 * and state. Two maps hold the state: the form environment binds names to the form, its components
 * and its handlers, and the global map holds the dare list and the current 1-based index. A tap
 * reaches dispatchEvent, which checks that the tapped component is the one bound under the
 * registered name and then applies the handler bound under name$event. Button1$Click moves the
 * index forward and wraps it using the two predicate procedures, and Button2$Click starts the
 * other screen.
 */
package valvadex.ai_sharkisthebest.Dareapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The Normal form, the launcher screen: Button1 shows the dares in order, Button2 opens Random.
 * Each procedure of the form is a ModuleMethod whose calls Normal$frame checks and runs.
 */
public class Normal
  extends Form
{
  /**
   * Lit0 is both the form's own name and the container name of every component entry, so component
   * creation finds the form only because $define binds this form under Lit0.
   */
  static final Symbol Lit0 = Symbol.valueOf("Normal");
  static final Symbol Lit1 = Symbol.valueOf("Label1");
  static final Symbol Lit2 = Symbol.valueOf("Button1");
  static final Symbol Lit3 = Symbol.valueOf("Button2");
  static final Symbol Lit4 = Symbol.valueOf("g$dares");
  static final Symbol Lit5 = Symbol.valueOf("g$index");
  static final Symbol Lit6 = Symbol.valueOf("Button1$Click");
  static final Symbol Lit7 = Symbol.valueOf("Button2$Click");
  static final Symbol Lit8 = Symbol.valueOf("Click");

  /** The open form, set by $define, through which the static lambdas reach it. */
  static Normal $instance;

  /**
   * Binds names to the form, its components and its handler procedures; lookups of names that are
   * not here answer Boolean.FALSE instead of null.
   */
  final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
  /**
   * Holds the dare list under Lit4 and, under Lit5, the 1-based index of the dare shown; the index
   * is 0 until the first tap.
   */
  final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * Queues that the add-to methods fill and $define drains: an event entry is {component name,
   * event name}, a component entry is {container, class, name, init thunk}, and a global entry is
   * {name, thunk}.
   */
  final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  /**
   * $define sets these by reflection through the component symbols' names, so each field name must
   * equal its symbol's name exactly.
   */
  Label Label1;
  Button Button1;
  Button Button2;

  /**
   * Procedure handles for the form's methods; applying one goes through the frame by its selector,
   * and each handle runs only if the frame answers that selector with the number of arguments
   * given.
   */
  final ModuleMethod android$Mnlog$Mnform;
  final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  final ModuleMethod add$Mnto$Mnevents;
  final ModuleMethod add$Mnto$Mncomponents;
  final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  final ModuleMethod send$Mnerror;
  final ModuleMethod process$Mnexception;
  final ModuleMethod dispatchEvent;
  final ModuleMethod lookup$Mnhandler;
  final ModuleMethod lambda$Fn2;
  final ModuleMethod $define;
  final ModuleMethod lambda$Fn3;
  final ModuleMethod lambda$Fn4;
  final ModuleMethod lambda$Fn5;
  final ModuleMethod lambda$Fn6;
  final ModuleMethod lambda$Fn7;
  final ModuleMethod Button2$Click;
  final ModuleMethod lambda$Fn8;
  final ModuleMethod lambda$Fn9;
  final ModuleMethod Button1$Click;

  public Normal()
  {
    // Every handle built below shares this one frame and is told apart only by its selector
    // number; the frame is given this form as $main.
    Normal$frame frame = new Normal$frame();
    frame.$main = this;
    // The selector numbers must be ones the frame handles, because ModuleBody answers MATCH_NONE
    // for any other selector and throws "no procedure" if it is applied.
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, "android-log-form");
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, "add-to-form-environment");
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment");
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment");
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment");
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, "add-to-events");
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, "add-to-components");
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, "add-to-global-vars");
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation");
    this.send$Mnerror = new ModuleMethod(frame, 11, "send-error");
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception");
    this.dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent");
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, "lookup-handler");
    this.lambda$Fn2 = new ModuleMethod(frame, 15, "lambda2");
    this.$define = new ModuleMethod(frame, 16, "$define");
    this.lambda$Fn3 = new ModuleMethod(frame, 17, "lambda3");
    this.lambda$Fn4 = new ModuleMethod(frame, 18, "lambda4");
    this.lambda$Fn5 = new ModuleMethod(frame, 19, "lambda5");
    this.lambda$Fn6 = new ModuleMethod(frame, 20, "lambda6");
    this.lambda$Fn7 = new ModuleMethod(frame, 21, "lambda7");
    this.Button2$Click = new ModuleMethod(frame, 22, "Button2$Click");
    this.lambda$Fn8 = new ModuleMethod(frame, 23, "lambda8");
    this.lambda$Fn9 = new ModuleMethod(frame, 24, "lambda9");
    this.Button1$Click = new ModuleMethod(frame, 25, "Button1$Click");
  }

  public void androidLogForm(Object message)
  {
    Log.i("Normal", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    this.form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // The default is FALSE, so an unbound name gives a non-null value that callers such as
    // dispatchEvent can compare against.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // Example: before "name" is bound, this returns the default given; after "name" is bound to
    // "value", it returns "value" whatever the default is.
    return this.form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // The event is only queued here; EventDispatcher learns of it when $define replays the queue.
    this.events$Mnto$Mnregister.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // $define reads the entry by position (0 container, 1 class, 2 name, 3 init thunk), and the
    // order of these calls becomes the top-to-bottom order of the views.
    this.components$Mnto$Mncreate.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    // $define evaluates the thunk once and stores its result in the global map under this name.
    this.global$Mnvars$Mnto$Mncreate.add(new Object[] { name, thunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public void sendError(Object error)
  {
    // Only logs the error; unlike processException, it shows no dialog.
    Log.e("Normal", String.valueOf(error));
  }

  /** Shows the exception's message in an alert whose button closes the screen. */
  public void processException(Object exception)
  {
    // The argument is cast to Throwable, and the dialog shows getMessage, which can be null for an
    // exception created without a message.
    new AlertDialog.Builder(this)
      .setMessage(((Throwable)exception).getMessage())
      .setPositiveButton("End", (dialog, which) -> finish())
      .show();
  }

  /**
   * EventDispatcher calls this once for each registration of the event, whatever component raised
   * it, and ORs the results into its handled flag.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Every form that registered the event gets it, so only the form that holds this very
    // component under that name runs its handler.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    // The handler is the procedure bound under name$event, for example Button1$Click, applied with
    // the event's arguments, which are none for Click.
    try
    {
      ((ModuleMethod)lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      // Any failure in the handler, including a bad cast on global state, is logged, shown in the
      // alert and reported as not handled.
      androidLogForm(e.getMessage());
      processException(e);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Example: "Button1" and "Click" give the key Button1$Click, which $define binds; an unbound
    // pair returns FALSE, and the cast to ModuleMethod in dispatchEvent then throws, which
    // dispatchEvent catches and reports.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define()
  {
    // This is set before anything else, because the static thunks applied below reach this form
    // only through $instance.
    $instance = this;
    try
    {
      // Recording phase: nothing here runs a thunk, and all the work happens in the replay loops
      // below.
      addToFormDoAfterCreation(this.lambda$Fn2);
      addToComponents(Lit0, Label.class, Lit1, this.lambda$Fn3);
      addToComponents(Lit0, Button.class, Lit2, this.lambda$Fn4);
      addToComponents(Lit0, Button.class, Lit3, this.lambda$Fn5);
      addToGlobalVars(Lit4, this.lambda$Fn6);
      addToGlobalVars(Lit5, this.lambda$Fn7);
      // Each handler is bound under a component$event key, which is the same key lookupHandler
      // builds from the dispatched names.
      addToFormEnvironment(Lit6, this.Button1$Click);
      addToEvents(Lit2, Lit8);
      addToFormEnvironment(Lit7, this.Button2$Click);
      addToEvents(Lit3, Lit8);

      // Binding the form under Lit0 lets every component entry, whose container is Lit0, find this
      // form as its constructor argument.
      addToFormEnvironment(Lit0, this);
      // Registration uses names only, so it can come before the components exist.
      for (Object[] event : this.events$Mnto$Mnregister)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      // After-creation thunks run before any component is made, so the title is set first.
      for (Object thunk : this.form$Mndo$Mnafter$Mncreation)
        ((ModuleMethod)thunk).apply0();
      // Each class needs a public constructor that takes a Form; Label and Button add their view
      // to the form's layout there, so this loop's order is the order of the views on screen.
      for (Object[] component : this.components$Mnto$Mncreate)
      {
        Object made = ((Class<?>)component[1]).getConstructor(Form.class)
          .newInstance(lookupInFormEnvironment((Symbol)component[0]));
        // Example: Lit1 stores the new Label in the field Label1; a symbol with no matching field
        // makes getDeclaredField throw, and the rest of $define is skipped in favour of the alert.
        Normal.class.getDeclaredField(component[2].toString()).set(this, made);
        // This binding is what dispatchEvent compares tapped components against.
        addToFormEnvironment((Symbol)component[2], made);
      }
      // Globals are evaluated after the components are made and before any init thunk runs, in the
      // order they were queued.
      for (Object[] global : this.global$Mnvars$Mnto$Mncreate)
        addToGlobalVarEnvironment((Symbol)global[0], ((ModuleMethod)global[1]).apply0());
      // Init thunks run last, once every field is set, because they reach the components through
      // $instance.
      for (Object[] component : this.components$Mnto$Mncreate)
        ((ModuleMethod)component[3]).apply0();
    }
    catch (Throwable e)
    {
      // A failure stops the definition at the step where it happened, and the screen shows the
      // alert instead.
      processException(e);
    }
  }

  /**
   * Applied through the frame as the after-creation thunk; like the other thunks, it returns
   * Values.empty to mean no value.
   */
  static Object lambda2()
  {
    $instance.Title("Normal");
    return Values.empty;
  }

  static Object lambda3()
  {
    $instance.Label1.Text("Tap Dare for a dare");
    return Values.empty;
  }

  static Object lambda4()
  {
    $instance.Button1.Text("Dare");
    return Values.empty;
  }

  static Object lambda5()
  {
    $instance.Button2.Text("Random");
    return Values.empty;
  }

  /**
   * Evaluated once into g$dares; Arrays.asList gives a fixed-size list, and Button1$Click wraps at
   * its size, which is five here.
   */
  static Object lambda6()
  {
    return Arrays.asList("Sing a song out loud", "Do ten push-ups", "Talk like a robot for a minute",
      "Dance with no music for thirty seconds", "Tell your best joke");
  }

  /**
   * 0 means no dare has been shown yet, so the first tap goes to index 1 through lambda9.
   */
  static Object lambda7()
  {
    return Integer.valueOf(0);
  }

  /** Whether the index has reached the end of the dares. */
  static Object lambda8()
  {
    // Example with five dares: index 5 gives TRUE, so the next tap wraps to 1, and index 4 gives
    // FALSE; the Boolean constants let callers compare by identity.
    HashMap<Symbol, Object> globals = $instance.global$Mnvar$Mnenvironment;
    return (Integer)globals.get(Lit5) >= ((List<?>)globals.get(Lit4)).size() ? Boolean.TRUE : Boolean.FALSE;
  }

  /** Whether the index is before the first dare. */
  static Object lambda9()
  {
    // Gives TRUE only for the starting 0 or a negative index, which sends the tap to dare 1.
    return (Integer)$instance.global$Mnvar$Mnenvironment.get(Lit5) < 1 ? Boolean.TRUE : Boolean.FALSE;
  }

  /**
   * Applied by dispatchEvent through the frame; an exception thrown here propagates to
   * dispatchEvent, which shows it.
   */
  public Object Button1$Click()
    throws Throwable
  {
    HashMap<Symbol, Object> globals = this.global$Mnvar$Mnenvironment;
    // lambda9 is applied only when lambda8 answers FALSE. Trace with five dares: 0→1, 1→2, and so
    // on up to 4→5, then 5→1, so taps show dares 1 to 5 and start over.
    int index = this.lambda$Fn8.apply0() != Boolean.FALSE || this.lambda$Fn9.apply0() != Boolean.FALSE
      ? 1 : (Integer)globals.get(Lit5) + 1;
    // The new index is stored before the dare is shown, so the next tap continues from it.
    addToGlobalVarEnvironment(Lit5, Integer.valueOf(index));
    // The index is 1-based, hence the -1, and the cast requires every dare to be a String.
    this.Label1.Text((String)((List<?>)globals.get(Lit4)).get(index - 1));
    return Values.empty;
  }

  public Object Button2$Click()
  {
    // Explicit intent for the Random form; Normal stays in the back stack, so Random's Back button
    // returns here.
    startActivity(new Intent(this, Random.class));
    return Values.empty;
  }
}
