// Stand-in for the camera-pipe device provider: camera metadata from CameraManager.
package I

import android.app.NotificationManager
import android.content.Context
import android.hardware.camera2.CameraManager

class c_2(val a: Context) {
    companion object {
        /** Metadata of camera [id]; any interruption filter beyond ALL counts as Do Not Disturb. */
        fun b(p: c_2, id: String): E.Z_2 {
            if (p.a.getSystemService(NotificationManager::class.java).currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL) {
                throw D.G_2("Do Not Disturb blocks camera $id")
            }
            return E.Z_2(p.a.getSystemService(CameraManager::class.java).getCameraCharacteristics(id))
        }
    }
}
