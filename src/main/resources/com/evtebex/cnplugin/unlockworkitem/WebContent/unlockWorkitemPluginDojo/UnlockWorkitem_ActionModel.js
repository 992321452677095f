// UnlockWorkitem_Action's client side: unlocks the selected work items.
define(["dojo/_base/declare", "dojo/_base/lang", "icm/action/Action", "ecm/model/Request", "dijit/Dialog",
	"dijit/form/Select", "dijit/form/Button"], function(declare, lang, Action, Request, Dialog, Select, Button) {
	return declare("unlockWorkitemPluginDojo.UnlockWorkitem_ActionModel", [Action], {
		execute: function() {
			var workItems = this.getActionContext("WorkItem");
			var solution = this.getActionContext("Solution")[0];
			var audit = String(this.getArgument("auditRequiredForUnlockWorkitem")) == "true";
			var userId = ecm.model.desktop.userId;
			var ask = function(serviceId, requestParams, onSuccess) {
				Request.invokePluginService("UnlockWorkitemPlugin", serviceId, {
					requestParams: lang.mixin(requestParams, {solutionPrefix: solution.getPrefix(), repositoryId: solution.getTargetOS().id}),
					requestCompleteCallback: function(response) {
						response.Success ? onSuccess(response.Success) : alert(response.Error || response.error);
					}
				});
			};
			ask("UnlockWorkitemRetrieveSecurityService", {actionName: this.getArgument("customObjectNameForUnlockWorkitem")}, function(users) {
				if (users.indexOf(userId) < 0) {
					return alert("You may not unlock work items.");
				}
				ask("GetUnlockReasons", {}, function(reasons) {
					if (!reasons.length) {
						return alert("No unlock reason is defined.");
					}
					var dialog = new Dialog({title: "Unlock reason"});
					var select = new Select({options: reasons.map(function(reason) {
						return {label: reason.name, value: reason.name};
					})}).placeAt(dialog.containerNode);
					new Button({label: "OK", onClick: function() {
						dialog.hide();
						workItems.forEach(function(workItem) {
							var unlock = function() {
								workItem.abortStep(function() {}, alert);
							};
							// 103: Case Manager's comment context of a work item.
							audit ? workItem.getCase().addWorkItemComment(103, "Unlocked by " + userId + ": " + select.get("value"),
									workItem, unlock) : unlock();
						});
					}}).placeAt(dialog.containerNode);
					dialog.show();
				});
			});
		}
	});
});
