// Stand-in for Google's sign-in client (a sign-in service, not rebuilt here): the code only declares it.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
