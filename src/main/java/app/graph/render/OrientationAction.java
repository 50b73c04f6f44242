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
	 * @param ctrl		controller that applies the orientation
	 * @param name		name of this action
	 * @param value		whether the orientation is vertical
	 * @param dir		mode passed on with the orientation
	 */
	OrientationAction(OrientationController ctrl,
			String name, boolean value, byte dir) {
		super(name);
		this.controller = ctrl;
		this.vertical = value;
		this.mode = dir;
	}

	/**
	 * apply the orientation to the target resolved from the event
	 *
	 * @param object		triggering event
	 */
	public void actionPerformed(ActionEvent object) {
		controller.applyOrientation(controller.resolveTarget(object), vertical, mode);
	}
}
