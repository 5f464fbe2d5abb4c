/*
 * Forwards numbered procedure calls for the Random form to that form's methods in two steps,
 * matching and then applying. Each matchN method, for zero, one, two or four arguments,
 * type-checks what the selector needs. On success it stores the arguments and procedure in the
 * CallContext with pc equal to the argument count. Each applyN method then performs the casts
 * again and calls the target, mostly through the shared $main instance, while selectors 15, 17–21,
 * 23 and 24 use static methods on Random. Anything else goes to ModuleBody.
 */
package valvadex.ai_sharkisthebest.Dareapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Random$frame
  extends ModuleBody
{
  /**
   * Random instance that receives every instance-bound call. Until it is assigned, applying any of
   * those selectors throws NullPointerException, while the static lambda cases in apply0 work
   * without it.
   */
  Random $main;
  
  /**
   * Returns 0 and fills the context only when the selector accepts the argument. The code starts
   * out as a rejection value, so a case whose type test fails, such as selector 5 with a null
   * argument, returns that value with the context unchanged.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // The same number marks a bad first argument in match2 and match4, and match4 adds one per
    // later position, up to -786428 for argument 4.
    int code = -786431;
    switch (method.selector)
    {
    case 1: 
      context.value1 = arg;
      context.proc = method;
      // Setting pc to 1 tells the apply step that one value slot in the context is filled.
      context.pc = 1;
      code = 0;
      break;
    case 3: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    case 5: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    case 10: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      code = 0;
      break;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      code = 0;
      break;
    case 12: 
      // This is the only one-argument case that checks for an exception. The others check for
      // Symbol or accept anything.
      if (arg instanceof Throwable)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        code = 0;
      }
      break;
    default: 
      // Selectors this class does not know are delegated to ModuleBody.
      code = super.match1(method, arg, context);
      break;
    }
    return code;
  }
  
  /**
   * Performs the one-argument call for the selector. Selectors 1, 10, 11 and 12 discard any return
   * from the target and give Values.empty. Selector 3 gives the looked-up value, and selector 5 a
   * boxed Boolean.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 1: 
      this.$main.androidLogForm(arg);
      result = Values.empty;
      break;
    case 3: 
    {
      Symbol symbol;
      // apply1 is public and may run without a prior match1, so the cast is checked here too; a
      // ClassCastException becomes a WrongType naming the procedure, position 1 and the argument.
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      // This is the one-parameter lookup overload; the same selector with two arguments in apply2
      // calls the overload that also takes arg2.
      result = this.$main.lookupInFormEnvironment(symbol);
      break;
    }
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The boolean is returned as Boolean.TRUE or Boolean.FALSE rather than a fresh wrapper.
      result = this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      result = Values.empty;
      break;
    case 11: 
      this.$main.sendError(arg);
      result = Values.empty;
      break;
    case 12: 
      this.$main.processException(arg);
      result = Values.empty;
      break;
    default: 
      result = super.apply1(method, arg);
      break;
    }
    return result;
  }
  
  /**
   * The code begins at 0 here and is switched to the rejection value only when selectors 2, 3 or 6
   * receive a first argument that is not a Symbol. No case checks arg2, and selectors 7, 9 and 14
   * accept any two values.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 2: 
      // Breaking out here skips every context write, so a rejected pair leaves no trace in the
      // context.
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 3: 
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 6: 
      if (!(arg1 instanceof Symbol))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 7: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 14: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    default: 
      code = super.match2(method, arg1, arg2, context);
      break;
    }
    return code;
  }
  
  /**
   * Dispatches two-argument calls. Selectors 2, 3 and 6 convert arg1 to Symbol first and report a
   * failed cast as WrongType at position 1. Selectors 3 and 14 return what their lookups produce,
   * and the rest return Values.empty.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 2: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 3: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // arg2 goes unchecked and unchanged into the two-parameter lookup.
      result = this.$main.lookupInFormEnvironment(symbol, arg2);
      break;
    }
    case 6: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 14: 
      // lookupHandler receives both arguments without any cast, and its result is returned as is.
      result = this.$main.lookupHandler(arg1, arg2);
      break;
    default: 
      result = super.apply2(method, arg1, arg2);
      break;
    }
    return result;
  }
  
  /**
   * Selector 8 accepts any four values without checks. Selector 13 checks Component, String,
   * String and Object[] in that order and returns at the first mismatch. For example, a non-String
   * second argument yields -786430 after value1 has already been stored.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      break;
    case 13: 
      if (!(arg1 instanceof Component))
      {
        code = -786431;
        break;
      }
      context.value1 = arg1;
      // Because each value is stored before the next test, a failure leaves earlier arguments in
      // the context but proc and pc unset.
      if (!(arg2 instanceof String))
      {
        code = -786430;
        break;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String))
      {
        code = -786429;
        break;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
      {
        code = -786428;
        break;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      break;
    default: 
      code = super.match4(method, arg1, arg2, arg3, arg4, context);
      break;
    }
    return code;
  }
  
  /**
   * The dispatchEvent case casts all four arguments in order, and the first failing cast raises
   * WrongType with that argument's position. Its boolean result is boxed to a shared Boolean.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
    case 13: 
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      result = this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    default: 
      result = super.apply4(method, arg1, arg2, arg3, arg4);
      break;
    }
    return result;
  }
  
  /**
   * Every selector from 15 through 25 matches an empty argument list; there is nothing to check,
   * so only the procedure and pc 0 are recorded.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    int code = 0;
    switch (method.selector)
    {
    case 15: 
      context.proc = method;
      context.pc = 0;
      break;
    case 16: 
      context.proc = method;
      context.pc = 0;
      break;
    case 17: 
      context.proc = method;
      context.pc = 0;
      break;
    case 18: 
      context.proc = method;
      context.pc = 0;
      break;
    case 19: 
      context.proc = method;
      context.pc = 0;
      break;
    case 20: 
      context.proc = method;
      context.pc = 0;
      break;
    case 21: 
      context.proc = method;
      context.pc = 0;
      break;
    case 22: 
      context.proc = method;
      context.pc = 0;
      break;
    case 23: 
      context.proc = method;
      context.pc = 0;
      break;
    case 24: 
      context.proc = method;
      context.pc = 0;
      break;
    case 25: 
      context.proc = method;
      context.pc = 0;
      break;
    default: 
      code = super.match0(method, context);
      break;
    }
    return code;
  }
  
  /**
   * Selectors 16, 22 and 25 go through the $main instance, with the two click handlers returning
   * their results. All other listed selectors return the value of a static lambda method on
   * Random.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 15: 
      result = Random.lambda2();
      break;
    case 16: 
      // Whatever $define might return is dropped, and Values.empty is given instead.
      this.$main.$define();
      result = Values.empty;
      break;
    case 17: 
      result = Random.lambda3();
      break;
    case 18: 
      result = Random.lambda4();
      break;
    case 19: 
      result = Random.lambda5();
      break;
    case 20: 
      result = Random.lambda6();
      break;
    case 21: 
      result = Random.lambda7();
      break;
    case 22: 
      result = this.$main.Button2$Click();
      break;
    case 23: 
      result = Random.lambda8();
      break;
    case 24: 
      result = Random.lambda9();
      break;
    case 25: 
      result = this.$main.Button1$Click();
      break;
    default: 
      result = super.apply0(method);
      break;
    }
    return result;
  }
}
