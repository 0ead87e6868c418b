// Stand-in for a package-private type of the Flurry analytics SDK; bv only names it as a return type.
package com.flurry.android;

class bA {}
