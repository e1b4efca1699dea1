package com.cynevan.ttgkeqlinechart;

public final class R {
  private R() {
  }
}
