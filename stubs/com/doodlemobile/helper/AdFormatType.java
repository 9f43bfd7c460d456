/* Stand-in for the ads library's ad formats; the app names none of them. */
package com.doodlemobile.helper;

public enum AdFormatType {
}
