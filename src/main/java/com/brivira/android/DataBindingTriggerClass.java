/*
 * An empty public class in the app package, with no members.
 */
package com.brivira.android;

public class DataBindingTriggerClass { }
