/*
 * Declares an empty final class with no constants or members.
 */
package com.solnovel.xiaochuan;

public final class Constants {
}
