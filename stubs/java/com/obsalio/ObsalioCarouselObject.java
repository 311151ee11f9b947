// Stand-in for the Obsalio push SDK, which no registry serves: one item of a carousel push.
package com.obsalio;

public class ObsalioCarouselObject {

    String title;
    String text;
    String deepLink;
}
