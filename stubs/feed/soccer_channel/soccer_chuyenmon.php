{"news":[
{"name":"Sơ đồ 4-4-2 và cách pressing tầm cao","link":"http://newsfeed.example/tin/so-do-442.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"Vì sao hàng thủ Việt Nam chơi chưa chắc chắn","link":"http://newsfeed.example/tin/hang-thu.html","img":"http://newsfeed.example/img/thumb.png"}
]}
