/*
 * Floating action menu with a camera-scan button and an upload button, whose clicks are sent to
 * the host context. The host must implement FloatingActionButtonCameraListener, which is checked
 * at attach time, and the reference is cleared on detach. Each click logs an analytics event,
 * calls the host and collapses the menu.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;

public class CimAuditFloatingActionButtonFragment extends BaseFloatingActionButtonFragment {

    // GUI
    private View cameraScanButton;
	private View uploadButton;

    // Listener
    FloatingActionButtonCameraListener cameraListener;
    private View.OnClickListener cameraScanButtonListener;
	private View.OnClickListener uploadAuditsClickListener;

    public interface FloatingActionButtonCameraListener {
        void showCameraView();
		void uploadCompletedAudits();
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
            // A host that does not implement the interface fails here at attach, not at the first
            // button press.
            this.cameraListener = (FloatingActionButtonCameraListener)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement FloatingActionButtonCameraListener");
		}
	}

	@Override
	public void inflateBaseLayout(LayoutInflater inflater, ViewGroup container) {
		// Fills inflatedView before the base onCreateView looks up the menu and the overlay frame
		// in it.
		inflatedView = inflater.inflate(R.layout.cim_audit_floating_action_button, container, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run first so inflatedView and menu exist before the buttons are looked up.
		super.onCreateView(inflater, container, savedInstanceState);

        cameraScanButton = inflatedView.findViewById(R.id.camera_scan_button);
        cameraScanButtonListener = createCameraScanOnClickListener();
        cameraScanButton.setOnClickListener(cameraScanButtonListener);

        uploadButton = inflatedView.findViewById(R.id.upload_button);
        uploadAuditsClickListener = createUploadAuditsClickListener();
        uploadButton.setOnClickListener(uploadAuditsClickListener);

		return inflatedView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
        // Cleared so a click that arrives after detach is ignored by the null checks below.
        cameraListener = null;
	}

    View.OnClickListener createCameraScanOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {                
                // With no host, the click does nothing at all: no event is logged and the menu
                // stays open.
                if (cameraListener == null) { return; }
                FlurryWrapper.logEvent("CimAuditCameraFAB");
                cameraListener.showCameraView();

                menu.collapse();
            }
        };
    }
	
	/**
	 * Unlike the camera button, this path always logs and collapses, because the null check lives
	 * inside uploadAudits.
	 */
	protected View.OnClickListener createUploadAuditsClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				FlurryWrapper.logEvent("CimAuditUploadFAB");
                uploadAudits();
                menu.collapse();
            }
        };
    }

	protected void uploadAudits() {
        // Returns quietly when the fragment is detached.
        if(cameraListener == null) { return; }
		cameraListener.uploadCompletedAudits();
    }
}
