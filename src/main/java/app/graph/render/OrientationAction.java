package app.graph.render;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Each instance fixes one orientation and mode. The target is resolved anew from every event, so
 * one action serves any target.
 */
class OrientationAction extends AbstractAction {

	/**
	 * whether the orientation is vertical
	 */
	private final boolean vertical;

	/**
	 * controller that applies the orientation
	 */
	private final OrientationController controller;

	/**
	 * mode passed on with the orientation
	 */
	private final byte mode;

	/**
	 * create an action that applies an orientation
	 *
	 * @param controller		controller that applies the orientation
	 * @param name		name of this action
	 * @param vertical		whether the orientation is vertical
	 * @param mode		mode passed on with the orientation
	 */
	OrientationAction(OrientationController controller,
			String name, boolean vertical, byte mode) {
		super(name);
		this.controller = controller;
		this.vertical = vertical;
		this.mode = mode;
	}

	/**
	 * apply the orientation to the target resolved from the event
	 *
	 * @param event		triggering event
	 */
	public void actionPerformed(ActionEvent event) {
		controller.applyOrientation(controller.resolveTarget(event), vertical, mode);
	}
}
