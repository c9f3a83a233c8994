// Stand-in for the camera device surface manager.
package N1

/** CameraDeviceSurfaceManager. */
interface s_2
