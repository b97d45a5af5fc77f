package com.tn.refactoring.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a detail view that IonAbstractDetailUI.executeLongTimeAction runs off the
 * event thread, for at most timeoutSeconds; the method named finishedFunctionName then runs on the
 * event thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LongTimeAction
{
	int timeoutSeconds();

	String finishedFunctionName();
}
