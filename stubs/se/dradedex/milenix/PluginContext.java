// Stand-in for the host album program: holds only what the plug-in and the example call.
package se.dradedex.milenix;

import java.awt.Component;

import javax.swing.JTabbedPane;

// What the host hands a plug-in it creates.
public class PluginContext {

    private EditPanel editPanel = new EditPanel();

    public EditPanel getEditPanel() {
        return editPanel;
    }

    // The host's edit panel, whose tabs plug-ins add and remove.
    public static class EditPanel extends JTabbedPane {

        public void addCustomTab(String title, Component component) {
            addTab(title, component);
        }

        public void removeCustomTab(Component component) {
            remove(component);
        }
    }
}
