/*
 * Holds camera interop settings as an immutable value: a camera device state callback, a capture
 * session listener and a retry timeout. Its equals, hashCode and toString are built over all three
 * fields, so instances compare and print by content.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback cameraDeviceStateCallback;
    public final TypeMetadata cameraCaptureSessionListener;
    public final CameraOpenRetryTimeout cameraOpenRetryMaxTimeoutNs;

    public CameraInteropConfig(CameraDevice.StateCallback cameraDeviceStateCallback, TypeMetadata cameraCaptureSessionListener, CameraOpenRetryTimeout cameraOpenRetryMaxTimeoutNs) {
        this.cameraDeviceStateCallback = cameraDeviceStateCallback;
        this.cameraCaptureSessionListener = cameraCaptureSessionListener;
        this.cameraOpenRetryMaxTimeoutNs = cameraOpenRetryMaxTimeoutNs;
    }

    /**
     * Compares the three fields in declaration order with a null-aware equality, so two configs
     * whose fields are all null are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CameraInteropConfig)) {
            return false;
        }
        CameraInteropConfig other = (CameraInteropConfig) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraDeviceStateCallback, other.cameraDeviceStateCallback)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraCaptureSessionListener, other.cameraCaptureSessionListener)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraOpenRetryMaxTimeoutNs, other.cameraOpenRetryMaxTimeoutNs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31, using 0 for any null; the timeout contributes
        // the hash of its timeoutNs long rather than its own hashCode. With all three fields null
        // the result is 0.
        CameraDevice.StateCallback stateCallback = this.cameraDeviceStateCallback;
        int hashCode = stateCallback == null ? 0 : stateCallback.hashCode();
        int hashCode2 = (hashCode * 31) + (this.cameraCaptureSessionListener == null ? 0 : this.cameraCaptureSessionListener.hashCode());
        CameraOpenRetryTimeout timeout = this.cameraOpenRetryMaxTimeoutNs;
        // For example, with hashes 5 and 7 for the first two fields and a null timeout, the result
        // is (5*31+7)*31 = 5022.
        return (hashCode2 * 31) + (timeout != null ? Long.hashCode(timeout.timeoutNs) : 0);
    }

    @Override
    public final String toString() {
        return "CameraInteropConfig(cameraDeviceStateCallback=" + this.cameraDeviceStateCallback + ", cameraCaptureSessionListener=" + this.cameraCaptureSessionListener + ", cameraOpenRetryMaxTimeoutNs=" + this.cameraOpenRetryMaxTimeoutNs + ")";
    }
}
